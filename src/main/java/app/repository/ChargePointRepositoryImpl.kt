package app.repository

import app.backend.api.ChargerActivationApi
import app.charging.repository.ChargingPreferencesRepository
import app.chargepoint.usecase.Charger.ChargeEvent
import app.common.state.ActivationCode
import app.common.state.AuthTokenState
import app.common.state.ChargePointActivationResult
import app.ext.common.networkCall
import app.items.query.ActivationRepository
import app.items.query.ChargePointSerialsRepository
import app.optional.Optional
import app.scheduler.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.Single

class ChargePointRepositoryImpl(
    private val endpoint: ChargerActivationApi,
    private val configurationLocalStore: ChargingPreferencesRepository,
    private val chargePointSerialsRepository: ChargePointSerialsRepository,
    private val schedulers: Optional<SchedulerProvider>
) : ActivationRepository {
    /**
     * Only a successful HTTP response leads to checking authentication; any other status yields
     * Failed without waiting on the token stream.
     */
    override fun activate(activationCode: ActivationCode): Single<ChargePointActivationResult> {
        return networkCall(
            call = endpoint.activateChargePoint(
                activationCode.value
            ),
            schedulers = schedulers
        )
            .flatMap { response ->
                if (response.isSuccessful) {
                        // Takes the first authentication event after activation; if the stream
                        // completes empty, the Single fails.
                        authenticationStatus()
                            .firstOrError()
                            .map(ActivationResultMapper)
                } else {
                    Single.just(ChargePointActivationResult.Failed)
                }
            }
    }

    /**
     * Emits TokenIsPresent while a token is refreshing; when it is missing, serials are fetched
     * and a BLE token is requested for them.
     */
    override fun authenticationStatus(): Observable<ChargeEvent> {
        return configurationLocalStore
            .observeAuthToken()
            .flatMap { refreshingToken ->
                when (refreshingToken) {
                    is AuthTokenState.Refreshing -> Observable.just(ChargeEvent.TokenIsPresent)
                    // Each Missing emission from the token store starts a new serials fetch and
                    // token request, so repeated emissions repeat the request.
                    AuthTokenState.Missing ->
                        chargePointSerialsRepository
                            .getSerials()
                            .flatMap(BleTokenRequestMapper(this))
                            .flatMapObservable(BleTokenStatusMapper)
                }
            }
    }

    sealed class ActivationOutcome {
        object Succeeded : ActivationOutcome()

        object Failed : ActivationOutcome()
    }
}
