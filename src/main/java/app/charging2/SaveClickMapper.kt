/*
 * Turns each settings value into an Observable of exactly one SaveOutcome. It reads the first
 * login state, runs SessionNotificationsUpdater with the settings and the entry's login
 * Completable, and maps completion to Success.
 */
package app.charging2

import app.charging.ChargeEntry
import app.charging.model.ChargeSessionNotificationsSettings
import app.presentation.DialogView
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Saves the notification settings: a user who is not logged in logs in first. Ends in a
 * [SettingsPresenter.SaveOutcome] and never fails ([ErrorToResultMapper2]: a DefaultException is Aborted, any other error Other).
 */
class SaveClickMapper(
        private val presenter: SettingsPresenter,
        private val view: DialogView,
        private val chargeEntry: ChargeEntry) : Function<ChargeSessionNotificationsSettings, ObservableSource<SettingsPresenter.SaveOutcome>> {

    /**
     * chargeEntry.completable() is called once per settings value, when the chain is built and
     * before the login state is known. Any error, including a login stream that completes empty,
     * is turned into an outcome by ErrorToResultMapper2, so subscribers never receive onError.
     */
    override fun apply(settings: ChargeSessionNotificationsSettings): ObservableSource<SettingsPresenter.SaveOutcome> =
            presenter.isLoggedIn.stream()
                    .firstOrError()
                    .flatMapCompletable(SessionNotificationsUpdater(presenter, settings, chargeEntry.completable()))
                    .toSingleDefault<SettingsPresenter.SaveOutcome>(SettingsPresenter.SaveOutcome.Success)
                    .onErrorReturn(ErrorToResultMapper2.instance as Function<Throwable, SettingsPresenter.SaveOutcome>)
                    .toObservable()
}
