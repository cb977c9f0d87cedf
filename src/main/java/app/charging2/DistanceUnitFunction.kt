/*
 * A Kotlin function object that writes each PlainState it receives into the distance unit setting,
 * with no checks of its own.
 */
package app.charging2

import app.charging.session.PlainState
import app.session.DistanceUnitSetting

/**
 * Stores the distance unit the user picks.
 */
class DistanceUnitFunction(private val distanceUnitSetting: DistanceUnitSetting) : (PlainState) -> Unit {
    override fun invoke(distanceUnit: PlainState) = distanceUnitSetting.setDistanceUnit(distanceUnit)
}
