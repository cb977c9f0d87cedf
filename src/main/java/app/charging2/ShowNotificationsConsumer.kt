/*
 * A callback that hands each emitted notification settings value unchanged to the view's
 * showOptions.
 */
package app.charging2

import app.charging.model.ChargeSessionNotificationsSettings
import app.presentation.DialogView

/**
 * Shows the notification settings on the settings view.
 */
class ShowNotificationsConsumer(private val view: DialogView) : (ChargeSessionNotificationsSettings) -> Unit {
    override fun invoke(settings: ChargeSessionNotificationsSettings) = view.showOptions(settings)
}
