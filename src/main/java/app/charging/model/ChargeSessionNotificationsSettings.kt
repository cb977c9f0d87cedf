/*
 * Holds which charging session notifications are wanted, one flag per event, with a separate
 * two-state On/Off Mode type.
 */
package app.charging.model

/**
 * Notifications available for charging session
 */
data class ChargeSessionNotificationsSettings(
        @JvmField val batteryFull: Boolean,
        @JvmField val sessionStarted: Boolean,
        @JvmField val sessionStopped: Boolean,
        @JvmField val sessionInterrupt: Boolean
) {

    sealed class Mode {
        object On: Mode()
        object Off: Mode()
    }

}
