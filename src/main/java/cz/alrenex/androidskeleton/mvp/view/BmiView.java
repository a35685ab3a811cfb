package cz.alrenex.androidskeleton.mvp.view;

/**
 * View interface which represents BMI.
 */
public interface BmiView {

    /**
     * Receives the BMI value that BmiPresenter computes from the card's weight and height.
     */
    void showBmi(double bmi);
}
