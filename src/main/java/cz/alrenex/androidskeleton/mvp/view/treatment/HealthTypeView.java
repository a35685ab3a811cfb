/*
 * View contract that receives a list of health types, an error, or a Card to display.
 */
package cz.alrenex.androidskeleton.mvp.view.treatment;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.HealthType;

import java.util.List;

public interface HealthTypeView {

    void showHealthTypes(List<HealthType> healthTypes);

    void showError(Throwable throwable);

    void showCard(Card card);
}
