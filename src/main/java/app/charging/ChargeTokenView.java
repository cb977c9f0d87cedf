package app.charging;

import app.charging.callback.ChargeSessionLifecycle;

/**
 * Token view that can be enabled or disabled and shown a duration in seconds.
 */
public interface ChargeTokenView extends ChargeSessionLifecycle {
    void onTokenReady();

    void setEnabled(boolean enabled);
    void setDuration(long seconds);

    /** Opens the vehicle with this id. */
    void onVehicleId(long vehicleId);
}
