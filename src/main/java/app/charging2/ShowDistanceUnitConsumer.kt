/*
 * A callback that passes each distance unit value unchanged to the view's showItem, once per
 * emission.
 */
package app.charging2

import app.charging.session.PlainState
import app.presentation.DialogView

/**
 * Shows the distance unit on the settings view.
 */
class ShowDistanceUnitConsumer(private val view: DialogView) : (PlainState) -> Unit {
    override fun invoke(distanceUnit: PlainState) = view.showItem(distanceUnit)
}
