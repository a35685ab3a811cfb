/*
 * View contract for failures: a message given as three strings, a retry prompt, hiding progress,
 * or a parsed ErrorResponse.
 */
package cz.alrenex.androidskeleton.mvp.view;

import cz.alrenex.androidskeleton.domain.response.ErrorResponse;

public interface ErrorView {

    void showMessage(String action, String message, String signOut);

    void showRetry();

    void hideProgress();

    void showErrorResponse(ErrorResponse error);

}
