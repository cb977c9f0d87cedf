/*
 * Supplies settled charging-session history. Single sessions are read from the local
 * ChargerInfoStore. Session lists are fetched from SessionHistoryApi, mapped through the injected
 * mapper, saved locally and only then emitted. Backend failures become PrivateResult values
 * instead of stream errors, and the Android connectivity state separates a missing network from
 * other faults.
 */
package app.repository

import android.content.Context
import android.net.ConnectivityManager
import app.backend.api2.SessionHistoryApi
import app.backend.errors.ApiException
import app.backend.errors.ParseException
import app.backend.errors.UnknownException
import app.backend.errors.ValidationException
import app.backend.mapping.CurrencyAddress as SettledSessionMapper
import app.charging.repository.ChargerInfoStore
import app.charging.session.LanleViaResult
import app.charging.session.CustomerDetails
import app.charging.session.Result as PrivateResult
import app.charging.session.SettledSession
import app.error.ErrorType
import app.optional.Optional
import app.subscription.countries.ReportRepository as SessionHistorySource
import app.time.duration.SessionId
import io.reactivex.Observable
import io.reactivex.Single

class SessionHistoryRepository(
    private val appContext: Context,
    private val backendStore: SessionHistoryApi,
    private val localStore: ChargerInfoStore,
    private val toSettledSession: SettledSessionMapper
) : SessionHistorySource {
    override fun observeSession(id: SessionId): Observable<PrivateResult<Optional<SettledSession>>> {
        // Each local value is wrapped in PrivateResult.Some, so this stream never emits Idle or
        // ConnectivityProblem, and store errors pass through unmapped.
        return localStore.observeChargerDetails(id).map<PrivateResult<Optional<SettledSession>>> {
            PrivateResult.Some(it)
        }
    }

    /**
     * Ids come from fetchCount and list position: with fetchCount 20 the third item gets "20-2",
     * and another call with the same fetchCount produces the same ids again.
     */
    override fun observeSessions(customer: CustomerDetails, filter: LanleViaResult.Present, fetchCount: Int): Observable<PrivateResult<List<SettledSession>>> {
        // Without a session history URL, Idle is emitted once and the stream stays open
        // without completing.
        val sessionList = customer.sessionHistoryUrl?.let { sessionHistoryUrl ->
            backendStore.getSessionHistory(sessionHistoryUrl, filter, fetchCount).map { response ->
                    val settledSessions = response._embedded.items.mapIndexed { index, item ->
                        toSettledSession(filter.lanleVia, SessionId("$fetchCount-$index"), item)
                    }

                    // Errors thrown by the mapper or by saving a session also reach the
                    // onErrorReturn below and are classified like fetch errors.
                    PrivateResult.Some(settledSessions)
                }.flatMap<PrivateResult<List<SettledSession>>> { result ->
                    // Store every session locally before emitting the page
                    Observable.fromIterable(result.value).flatMapCompletable { session ->
                        localStore.saveChargerDetails(session)
                    }.andThen(Single.just(result))
                }.onErrorReturn { error: Throwable ->
                when (error) {
                    is ValidationException -> {
                        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = connectivityManager.activeNetworkInfo

                        // A ValidationException becomes UNKNOWN only when a network is connected.
                        // A null activeNetworkInfo fails the == true check, so it falls to
                        // NO_INTERNET along with a disconnected network.
                        if (activeNetwork?.isConnected == true) {
                            PrivateResult.ConnectivityProblem(ErrorType.UNKNOWN)
                        } else {
                            PrivateResult.ConnectivityProblem(ErrorType.NO_INTERNET)
                        }
                    }
                    is ApiException ->
                        PrivateResult.ConnectivityProblem(ErrorType.BACKEND_PROBLEM)
                    is ParseException ->
                        PrivateResult.Unavailable.Idle
                    is UnknownException ->
                        PrivateResult.Unavailable.Idle
                    else -> {
                        // Other error types are rethrown from onErrorReturn and reach subscribers
                        // as an IllegalStateException wrapping the original. That is the only way
                        // the URL path terminates.
                        throw IllegalStateException("unexpected error", error)
                    }
                }
            }.toObservable().concatWith(Observable.never())
        } ?: Observable.create<PrivateResult<List<SettledSession>>> { emitter ->
            emitter.onNext(PrivateResult.Unavailable.Idle)
        }

        return sessionList
    }

}
