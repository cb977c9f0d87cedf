/*
 * Extends EvseRepository with location queries. Lookups by EVSE, list queries and marker queries
 * take the BackendProvider; the list and marker queries also take a VehicleFilter and a duration.
 * getDistance and observeLocation need no provider. Single results answer once, while the
 * Observable ones can emit several times.
 */
package app.subscription.countries

import app.account.AddressLookup
import app.charging.session.BackendProvider
import app.charging.session.ChargePointList
import app.charging.session.ChargePointState
import app.charging.session.Coordinate
import app.charging.session.ResultData
import app.domain.subscription.EvseRepository
import app.optional.Optional
import app.time.duration.AvaId
import app.time.duration.EvseId
import app.vehicle.VehicleFilter
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Charge-point locations of a backend provider: one by EVSE or by id, those around a centre,
 * the markers of a map area, and the distance to one. Reads of one location may also keep the
 * result in the local store.
 */
interface LocationDataSource : EvseRepository {

    /**
     * Returns a Single, so a lookup yields one ChargePointState or an error.
     */
    fun getLocationByEvseId(evseId: EvseId, providerForApp: BackendProvider): Single<ChargePointState>

    /**
     * Measures only to a Detailed location, not to any ChargePointState.
     */
    fun getDistance(from: Coordinate, location: ChargePointState.Detailed): Single<Long>

    /**
     * Locations around center, narrowed by the vehicle filter, arriving as ChargePointList items.
     */
    fun getLocations(center: Coordinate,
                     providerForApp: BackendProvider,
                     filter: VehicleFilter,
                     duration: Long): Observable<ChargePointList>

    /**
     * The area runs from the north-east corner ne to the south-west corner sw.
     */
    fun getMarkers(ne: Coordinate,
                   sw: Coordinate,
                   zoom: Int,
                   providerForApp: BackendProvider,
                   filter: VehicleFilter,
                   duration: Long): Observable<ResultData>

    fun observeLocation(id: AvaId): Observable<Optional<AddressLookup.LookupResult>>

    /**
     * saveLocally keeps a found location in the local store, so later reads of the same id are
     * answered from it first.
     */
    fun readLocation(uid: Long,
                     providerForApp: BackendProvider,
                     duration: Long,
                     saveLocally: Boolean = true): Observable<ChargePointState>
}
