/*
 * View contract for insurance: progress on and off, one insurance or a list of them, an error, and
 * an empty state.
 */
package cz.alrenex.androidskeleton.mvp.view.treatment;

import cz.alrenex.androidskeleton.domain.model.Insurance;

import java.util.List;

public interface InsuranceView {

    void showProgress();

    void showInsurance(Insurance insurance);

    void showInsurances(List<Insurance> insurances);

    void showError(Throwable throwable);

    void hideProgress();

    void showEmpty();
}
