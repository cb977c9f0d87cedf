/*
 * Contract between the activation screen and its view model: LiveData getters for the screen to
 * observe, the lifecycle hooks onStart and onStop, retry and message calls, and clearDisposables.
 */
package app.business.details;

import androidx.lifecycle.MutableLiveData;

import app.charging.items.StatefulViewModel;

/**
 * What the charge card activation screen reads from and reports to its view model: the shown
 * message, the progress and submit flags, the manual entry action, and the screen's events.
 */
public interface ChargeCardActivationModel {
    MutableLiveData<String> getErrorMessage();

    MutableLiveData<Boolean> getProgressVisible();

    void setProgressVisible(boolean visible);

    MutableLiveData<Boolean> getSubmitEnabled();

    /**
     * A StatefulViewModel, the same type the scan screen uses for its manual-entry button.
     */
    StatefulViewModel getPaymentState();

    void onRetry();

    void onStop();

    void onStart();

    void clearDisposables();

    void showMessage(String message);
}
