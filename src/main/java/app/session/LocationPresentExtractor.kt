package app.session

import app.charging.session.LocationEntityByEvse
import app.charging.session.LocationOptional
import io.reactivex.functions.Function

/**
 * Casts without checking; a location that is not Present throws ClassCastException.
 */
object LocationPresentExtractor : Function<LocationEntityByEvse, LocationOptional.Present> {

    override fun apply(entity: LocationEntityByEvse): LocationOptional.Present = entity.location as LocationOptional.Present
}
