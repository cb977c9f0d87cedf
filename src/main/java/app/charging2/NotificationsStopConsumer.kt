/*
 * Receives the outcome of stopping all notifications. On Success it sets the presenter's
 * changesSaved flag, which is shared with the rest of the settings flow.
 */
package app.charging2

import app.presentation.DialogView

/**
 * After stop-all: a success counts as a saved change; a failure is logged and shown.
 */
class NotificationsStopConsumer(private val presenter: SettingsPresenter, private val view: DialogView) : (SettingsPresenter.SaveOutcome) -> Unit {
    override fun invoke(outcome: SettingsPresenter.SaveOutcome) {
        if (outcome is SettingsPresenter.SaveOutcome.Success) {
            presenter.changesSaved = true
        } else {
            // Every outcome other than Success is logged with the fixed reason "unknown", whatever
            // its kind, and only then shown as a save error.
            SettingsPresenter.logSaveFailure(presenter, "unknown")
            SettingsPresenter.showSaveError(presenter, view)
        }
    }
}
