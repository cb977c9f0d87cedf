/*
 * Maps each save click to the presenter's current notification settings.
 */
package app.charging2

import app.charging.model.ChargeSessionNotificationsSettings
import com.brinobex.presentation.view.event.UiEvent
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * A save click takes the notification settings as they stand at the click.
 */
class UiEventMapper(private val presenter: SettingsPresenter) : Function<UiEvent, ObservableSource<ChargeSessionNotificationsSettings>> {
    /**
     * take(1) gives one settings value per click and then completes, so later state changes are
     * not passed on for that click.
     */
    override fun apply(event: UiEvent): ObservableSource<ChargeSessionNotificationsSettings> = presenter.stateStream.take(1)
}
