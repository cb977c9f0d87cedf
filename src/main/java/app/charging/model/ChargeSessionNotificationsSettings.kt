package app.charging.model

/**
 * Notifications available for charging session
 */
data class ChargeSessionNotificationsSettings(
        val batteryFull: Boolean,
        val sessionStarted: Boolean,
        val sessionStopped: Boolean,
        val sessionInterrupt: Boolean
) {

    /**
     * Two-state switch for a notification setting.
     */
    sealed class Mode {
        object On: Mode()
        object Off: Mode()
    }

}
