/*
 * Location state: loading, unavailable, or content with an address, an asynchronously delivered
 * distance and connector groups.
 */
package app.charging.model

import io.reactivex.Single

/**
 * Location model
 */
sealed class LocationBase {

    object Loading : LocationBase()

    object Unavailable : LocationBase()

    class Content(
            val address: String,
            val distanceSingle: Single<Distance>,
            val groups: List<ConnectorsGroup2>
    ) : LocationBase()
}
