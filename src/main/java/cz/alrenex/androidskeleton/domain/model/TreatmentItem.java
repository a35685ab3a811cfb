package cz.alrenex.androidskeleton.domain.model;

/**
 * Pairs a treatment with its active dosage; items are ordered by the dosage's next date,
 * items without a next date go last.
 */
public class TreatmentItem implements Comparable<TreatmentItem> {

    public static final String TAG = TreatmentItem.class.getName();

    private final Treatment treatment;
    private final Dosage activeDosage;

    public TreatmentItem(Treatment treatment, Dosage dosage) {
        this.activeDosage = dosage;
        this.treatment = treatment;
    }


    @Override
    public int compareTo(TreatmentItem another) {

        // Items with no dosage or no next date sort after everything else. Two such items
        // compare as equal.
        if (activeDosage == null || activeDosage.nextDate(treatment) == null) {
            return (another.getActiveDosage() == null || another.getActiveDosage().nextDate(another.getTreatment()) == null) ? 0 : 1;
        }

        // At this point this item has a next date and the other does not, so this item comes
        // first.
        if (another.getActiveDosage() == null || another.getActiveDosage().nextDate(another.getTreatment()) == null) {
            return -1;
        }

        // Both items have a next date, so the earlier date sorts first. nextDate is called again
        // here rather than reusing the value from the checks above.
        return activeDosage.nextDate(treatment).compareTo(another.getActiveDosage().nextDate(another.getTreatment()));

    }

    public Treatment getTreatment() {
        return treatment;
    }

    public Dosage getActiveDosage() {
        return activeDosage;
    }
}
