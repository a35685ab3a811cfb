package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import e.c.b_2;

/**
 *  "utility" for presenter
 */

public final class PrintStackTraceAction implements b_2 {
    /**
     * One stateless instance is shared, since the action holds no fields.
     */
    private static final PrintStackTraceAction instance = new PrintStackTraceAction();

    private PrintStackTraceAction() {
    }

    public static b_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
