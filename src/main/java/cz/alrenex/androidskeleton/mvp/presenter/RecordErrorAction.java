package cz.alrenex.androidskeleton.mvp.presenter;

import java.util.NoSuchElementException;

/**
 * When {@link NoSuchElementException} is thrown, let's stay quiet, no stack trace in log.
 */
public final class RecordErrorAction implements rx.functions.Action1 {
    /**
     * A NoSuchElementException is treated as an expected empty result and skipped, while any other
     * error is logged.
     */
    private static final RecordErrorAction INSTANCE = new RecordErrorAction();

    /** Private constructor. We only need one copy of this stateless instance. */
    private RecordErrorAction() {
        // singleton
    }

    @SuppressWarnings("unchecked")
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object throwable) {
        // For a non-Throwable argument the instanceof check passes and the cast then throws.
        if (!(throwable instanceof NoSuchElementException)) {
            ((Throwable) throwable).printStackTrace();
        }
    }
}
