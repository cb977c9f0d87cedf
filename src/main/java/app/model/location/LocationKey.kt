package app.model.location

import app.time.duration.AvaId

/**
 * LocationKey
 *
 * Unique int keys for location entities.
 * The key is the location id (mod) 10,000 plus an offset
 * (+10,000 for owned locations, +20,000 for public locations)
 */
sealed class LocationKey(val value: Int) {

    /**
     * Ids that differ by a multiple of 10,000 share a key, e.g. ids 12345 and 22345 both give
     * 22345; public keys land in 20,000 to 29,999 for non-negative ids.
     */
    class PublicLocationKey(locationId: AvaId) : LocationKey((locationId.value % 10_000).toInt() + 20_000)
    /**
     * Owned keys land in 10,000 to 19,999 for non-negative ids, so they never collide with public
     * keys.
     */
    class OwnedLocationKey(locationId: AvaId) : LocationKey((locationId.value % 10_000).toInt() + 10_000)

    companion object
}
