/*
 * Turns the notification settings into a list of interest names and subscribes to them. When the
 * incoming flag is false, it first waits for the upstream Completable and then for the first push
 * state before subscribing; when true, it subscribes directly.
 */
package app.charging2

import app.charging.model.ChargeSessionNotificationsSettings
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Function to update session notifications settings
 */
internal class SessionNotificationsUpdater(private val repository: SettingsPresenter,
                                           private val settings: ChargeSessionNotificationsSettings,
                                           private val upstream: Completable) : Function<Boolean, Completable> {

    override fun apply(it: Boolean): Completable {
        val setSubscription = repository.setSubscription
        // Names are added in the order of the flags, so batteryFull and sessionInterrupt set give
        // ["battery-full", "cable-removed"]; all flags false gives an empty array, which is still
        // passed on.
        val list = ArrayList<String>()
        if (settings.batteryFull) {
            list.add("battery-full")
        }
        if (settings.sessionStarted) {
            list.add("session-started")
        }
        if (settings.sessionStopped) {
            list.add("session-stopped")
        }
        if (settings.sessionInterrupt) {
            list.add("cable-removed")
        }
        val update = setSubscription.subscribeToInterests(list.toTypedArray())
        return if (!it) {
            // firstOrError waits for one push state and fails if the stream completes without
            // emitting; ignoreElement drops the value, so this only sequences the update after it.
            upstream.andThen(repository.getSubscription
                    .getPushState()
                    .firstOrError()
                    .ignoreElement()
            ).andThen(update)
        } else {
            update
        }
    }
}
