/*
 * View contract that shows name, email and phone values and a validity flag.
 */
package cz.alrenex.androidskeleton.mvp.view;

public interface FormView {

    void showName(String name);

    void showEmail(String email);

    void showPhone(String phone);

    void setValid(boolean valid);
}
