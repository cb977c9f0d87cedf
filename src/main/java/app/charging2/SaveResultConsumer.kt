package app.charging2

import app.charging.ChargeEntry
import app.presentation.DialogView
import com.brinobex.businessapp.R
import io.reactivex.rxkotlin.addTo

/**
 * A saved change closes the screen. Without a charge card the user is told to register one;
 * any other failure is logged and shown.
 */
class SaveResultConsumer(
        private val presenter: SettingsPresenter,
        private val view: DialogView,
        private val chargeEntry: ChargeEntry) : (SettingsPresenter.SaveOutcome) -> Unit {

    override fun invoke(outcome: SettingsPresenter.SaveOutcome) {
        when (outcome) {
            SettingsPresenter.SaveOutcome.Success -> view.close()
            SettingsPresenter.SaveOutcome.Failure.Aborted -> {
                SettingsPresenter.logSaveFailure(presenter, "no_charge_cards")
                chargeEntry.invoke(view.resources().getString(R.string.register_a_charge_card_for_status_notifications))
                        .subscribe()
                        .addTo(presenter.stopDisposables)
            }
            is SettingsPresenter.SaveOutcome.Failure.Other -> {
                SettingsPresenter.logSaveFailure(presenter, "unknown")
                SettingsPresenter.showSaveError(presenter, view)
            }
        }
    }
}
