/*
 * Turns any UI event into one save outcome by sending an empty interest list to the presenter's
 * subscription setter.
 */
package app.charging2

import com.brinobex.presentation.view.event.UiEvent
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Unsubscribes from every session notification. Ends in a [SettingsPresenter.SaveOutcome] and
 * never fails.
 */
class StopNotificationsMapper(private val presenter: SettingsPresenter) : Function<UiEvent, ObservableSource<SettingsPresenter.SaveOutcome>> {
    /**
     * The event's content is ignored. Completion becomes Success, any error becomes Failure.Other
     * carrying the throwable, and each event yields exactly one outcome.
     */
    override fun apply(event: UiEvent): ObservableSource<SettingsPresenter.SaveOutcome> =
            presenter.setSubscription.subscribeToInterests(arrayOf())
                    .toSingleDefault<SettingsPresenter.SaveOutcome>(SettingsPresenter.SaveOutcome.Success)
                    .onErrorReturn { SettingsPresenter.SaveOutcome.Failure.Other(it) }
                    .toObservable()
}
