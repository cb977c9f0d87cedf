/*
 * A callback that passes each estimated-price setting unchanged to the view's showProfile, once
 * per emission.
 */
package app.charging2

import app.charging.session.CheckState
import app.presentation.DialogView

/**
 * Shows the estimated-price setting on the settings view.
 */
class ShowEstimatedPriceConsumer(private val view: DialogView) : (CheckState) -> Unit {
    override fun invoke(setting: CheckState) = view.showProfile(setting)
}
