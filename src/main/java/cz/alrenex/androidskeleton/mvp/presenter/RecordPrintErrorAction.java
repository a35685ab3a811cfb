/*
 * Shared stateless error callback for LoadTreatmentAction's record query. It casts the error to
 * Throwable and prints its stack trace, so an argument that is not a Throwable throws
 * ClassCastException.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class RecordPrintErrorAction implements rx.functions.Action1 {

    private static final RecordPrintErrorAction INSTANCE = new RecordPrintErrorAction();

    private RecordPrintErrorAction() {
        // singleton
    }

    @SuppressWarnings("unchecked")
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
