/*
 * Handles one UI event in two steps: first whatever a SubscriptionStopConsumer does with it, then
 * the presenter's state stream is set to its no-notifications settings.
 */
package app.charging2

import com.brinobex.presentation.view.event.UiEvent
import io.reactivex.functions.Consumer

/**
 * Stop-all tap: tracked, and every notification is switched off on screen at once.
 */
class DisableAllConsumer(private val presenter: SettingsPresenter) : Consumer<UiEvent> {
    override fun accept(event: UiEvent) {
        SubscriptionStopConsumer<UiEvent>(presenter).accept(event)
        presenter.stateStream.accept(presenter.noNotificationsSettings)
    }
}
