/*
 * Extracts the detailed location from an entity; callers must pass only entities whose location is
 * Detailed, or the cast throws.
 */
package app.session

import app.charging.session.LocationEntityByEvse
import app.charging.session.ChargePointState as LocationOptional
import io.reactivex.functions.Function

object LocationPresentExtractor : Function<LocationEntityByEvse, LocationOptional.Detailed> {

    override fun apply(entity: LocationEntityByEvse): LocationOptional.Detailed = entity.location as LocationOptional.Detailed
}
