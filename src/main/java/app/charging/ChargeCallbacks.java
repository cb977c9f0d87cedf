package app.charging;

import com.google.android.gms.common.api.Status;

/**
 * Callbacks for starting, cancelling, retrying and failing a charge action with a Play services
 * Status.
 */
public interface ChargeCallbacks {

    void openAddAccount();

    void onCancel();

    void onRetry();

    void onError(Status status);

    /**
     * Lets the user resolve the location settings named by the status; the resolution is started
     * by onError.
     */
    default void resolveLocationSettings(Status status) {
        onError(status);
    }
}
