/*
 * Syncs firmware to a file and looks up the latest firmware version. sync takes the first stored
 * firmware version and turns it into a download URL result through VersionCheckMapper. When a URL
 * is present, it fetches it, maps the response or error, and streams SyncState values built with
 * the target file. fetchFirmwareVersion sends the stored version to the backend and selects a
 * result, or returns Missing without a call when none is stored. Schedulers are optional in both
 * paths.
 */
package app.repository

import app.backend.api.ChargerActivationApi
import app.common.state.FirmwareVersion
import app.common.state.SyncState
import app.ext.common.mapResponse
import app.ext.common.networkCall
import app.items.query.ChargePointUpdateRepository
import app.charging.repository.ChargingPreferencesRepository
import app.network.convert.ExceptionMapper
import app.network.convert.OkResponseMapper
import app.optional.Optional.None
import app.optional.Optional
import app.optional.Required
import app.optional.Optional.Some
import app.scheduler.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

class SessionRepositoryImpl(
    val endpoint: ChargerActivationApi,
    val schedulers: Optional<SchedulerProvider>,
    private val configurationLocalStore: ChargingPreferencesRepository
) : ChargePointUpdateRepository {
    override fun sync(file: File): Observable<SyncState> =
        configurationLocalStore.observeFirmwareVersion()
        .firstOrError()
        .flatMap(VersionCheckMapper<Any, Any>(this) as io.reactivex.functions.Function<Required<FirmwareVersion>, Single<DownloadUrlResult>>)
        .toObservable()
        .flatMap {
            when (it) {
                is DownloadUrlResult.Present -> {
                    val call = endpoint.fetchUrl(it.url)
                        .run {
                            // With schedulers the fetch subscribes on io and delivers on
                            // computation; with None it runs on the subscribing thread.
                            when (val schedulers = schedulers) {
                                is Some ->
                                    observeOn(schedulers.value.computationScheduler)
                                        .subscribeOn(schedulers.value.io())
                                is None -> this
                            }
                        }

                    // onErrorReturn turns a failed fetch into a value through ExceptionMapper. The
                    // observable mapper therefore receives either the mapped response or the
                    // mapped error instead of the stream failing.
                    call
                        .map(OkResponseMapper.instance)
                        .onErrorReturn(ExceptionMapper.instance as io.reactivex.functions.Function<Throwable, Any>)
                        .flatMapObservable(ChargeObservableMapper<Any, Any>(file) as io.reactivex.functions.Function<Any, Observable<SyncState>>)
                }
                // No download URL means the sync completes at once without emitting any state.
                DownloadUrlResult.Absent -> {
                    Observable.empty()
                }
            }
        }

    /**
     * firstOrError reads only the current stored value. If the store completes without one, the
     * Single fails.
     */
    override fun fetchFirmwareVersion(): Single<Required<FirmwareVersion>> {
        return configurationLocalStore.observeFirmwareVersion()
            .firstOrError()
            .flatMap<Required<FirmwareVersion>> { local ->
                when (local) {
                    // Nothing stored to compare against, so no backend request is made.
                    Required.Missing -> Single.just(Required.Missing)
                    is Required.Present -> endpoint.checkLatestVersion(local.value.value)
                        .networkCall(schedulers)
                        .mapResponse()
                        .map(FirmwareVersionSelector<Any, Any>(local) as io.reactivex.functions.Function<Any, Required<FirmwareVersion>>)
                    else -> Single.just(Required.Missing)
                }
            }
    }

    internal sealed class DownloadUrlResult {
        object Absent : DownloadUrlResult()

        data class Present(val url: String) : DownloadUrlResult()
    }
}
