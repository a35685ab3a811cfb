package cz.alrenex.androidskeleton.mvp.presenter;

final class RecordPrintErrorAction implements e.c.b_2 {

    private static final RecordPrintErrorAction INSTANCE = new RecordPrintErrorAction();

    private RecordPrintErrorAction() {
        // singleton
    }

    @SuppressWarnings("unchecked")
    public static e.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
