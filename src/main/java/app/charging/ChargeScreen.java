/*
 * Finish callback plus show and hide calls for progress, and show calls for error, empty and retry
 * states.
 */
package app.charging;

import app.charging.callback.ChargeSessionLifecycle;

public interface ChargeScreen extends ChargeSessionLifecycle {
    void showProgress();
    void hideProgress();

    void showError();
    void showEmpty();
    void showRetry();
}
