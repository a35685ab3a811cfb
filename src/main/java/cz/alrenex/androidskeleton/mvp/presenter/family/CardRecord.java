/*
 * A Record built for the card a FamilyCardPresenter currently holds, with the given type and name
 * and an id from the current timestamp.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.utils.TimestampUtils;

public class CardRecord extends Record {

    final FamilyCardPresenter presenter;
    final String recordName;
    final int recordType;

    public CardRecord(FamilyCardPresenter presenter, int type, String name) {
        this.presenter = presenter;
        this.recordType = type;
        this.recordName = name;

        setId(TimestampUtils.currentTimestamp());
        setType(recordType);
        setName(recordName);

        // presenter.card must be set before construction, or reading its id throws
        // NullPointerException.
        setCard(this.presenter.card.getId());

    }

}
