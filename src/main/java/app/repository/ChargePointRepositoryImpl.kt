/*
 * Activates a charge point with a backend code and reports charging events from local preferences
 * and BLE token requests. charge calls the activation endpoint through networkCall on the given
 * schedulers. On success it resolves to the first event of observeCharges, mapped to a Stage.
 */
package app.repository

import app.backend.api.ChargerActivationApi
import app.charging.repository.ChargingPreferencesRepository
import app.chargepoint.usecase.Charger.ChargeEvent
import app.common.state.ActivationCode
import app.common.state.SerialResult
import app.common.state.MaybeRef
import app.common.state.Stage
import app.ext.common.networkCall
import app.items.query.ChargerRepository
import app.items.query.ChargePointSerialsRepository
import app.optional.Optional
import app.scheduler.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.Single

class ChargePointRepositoryImpl(
    @JvmField val endpoint: ChargerActivationApi,
    @JvmField val configurationLocalStore: ChargingPreferencesRepository,
    private val chargePointSerialsRepository: ChargePointSerialsRepository,
    @JvmField val schedulers: Optional<SchedulerProvider>
) : ChargerRepository {
    override fun charge(activationCode: ActivationCode): Single<Stage> {
        return endpoint.activateChargePoint(
                activationCode.value
            ).networkCall(
            schedulers = schedulers
        )
            .flatMap { response ->
                if (response.isSuccessful) {
                        // Reached only on a successful response. An unsuccessful response resolves
                        // as StagePending, and a failed call errors without touching
                        // observeCharges.
                        observeCharges()
                            .firstOrError()
                            .map(ChargeStateMapper.INSTANCE as io.reactivex.functions.Function<ChargeEvent, Stage>)
                } else {
                    Single.just(Stage.StagePending)
                }
            }
    }

    /**
     * Each auth-token emission starts a new inner stream via flatMap, so earlier inner streams
     * keep running. A present token yields Refunded at once; an absent one fetches serials,
     * requests a BLE token and maps its Success or Failed result to events.
     */
    override fun observeCharges(): Observable<ChargeEvent> {
        return configurationLocalStore
            .observeAuthToken()
            .flatMap { refreshingToken ->
                when (refreshingToken) {
                    is MaybeRef.Present -> Observable.just(ChargeEvent.Refunded)
                    MaybeRef.MaybeRefAbsent ->
                        chargePointSerialsRepository
                            .fetchSerials()
                            .flatMap(BleTokenRequestMapper<Any, Any>(this) as io.reactivex.functions.Function<SerialResult, Single<BleTokenResult>>)
                            .flatMapObservable(BleTokenStatusMapper.INSTANCE as io.reactivex.functions.Function<BleTokenResult, Observable<ChargeEvent>>)
                }
            }
    }

    sealed class BleTokenResult {
        object Success : BleTokenResult()

        object Failed : BleTokenResult()
    }
}
