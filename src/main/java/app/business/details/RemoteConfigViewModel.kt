/*
 * Publishes forced-update state, charge-token support and a logout event to the UI through
 * LiveData. Both init subscriptions work on the worker scheduler and set their values on the ui
 * scheduler. They share one CompositeDisposable, which onCleared disposes. Logout runs only when
 * logoutUser is called and signals through logoutEvent once the sync completes.
 */
package app.business.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.SyncCompletables
import app.charging.events.ProviderSource
import app.charging.events.UpdateState
import app.charging.session.ItemsOptional
import app.chargecard.LanleViaSource
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class RemoteConfigViewModel(
    private val logout: SyncCompletables,
    private val worker: Scheduler,
    private val ui: Scheduler,
    private val remoteConfig: ProviderSource,
    private val getLanleVia: LanleViaSource
) : ViewModel() {
    val logoutEvent = MutableLiveData<Unit>()
    val logoutResult = MutableLiveData<Unit>()
    val forceUpdate = MutableLiveData<UpdateState>()
    val lanleViaSupport = MutableLiveData<LanleViaSupport>()
    private val disposables = CompositeDisposable()

    sealed class LanleViaSupport {
        object Unsupported : LanleViaSupport()
        object Supported : LanleViaSupport()
    }

    init {
        remoteConfig
            .observeUpdate()
            .subscribeOn(worker)
            .observeOn(ui)
            .subscribeBy(onNext = {
                forceUpdate.value = it
            }).addTo(disposables)
        // Tokens are fetched once. The mapper runs on the ui scheduler because it comes after
        // observeOn. An error maps to Unsupported, so a failed fetch still sets a value.
        getLanleVia
            .getChargeTokensOnce()
            .subscribeOn(worker)
                .observeOn(ui)
                .map(ChargeCardSupportMapper())
                .subscribeBy(onSuccess = {
                    lanleViaSupport.value = it
            }, onError = {
                lanleViaSupport.value = LanleViaSupport.Unsupported
            }).addTo(disposables)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * The Completable is not added to disposables; its completion is observed on ui, where the
     * event may be set.
     */
    fun logoutUser() {
        logout.syncFirst()
            .subscribeOn(worker)
            .observeOn(ui)
            .subscribeBy(onComplete = {
                logoutEvent.value = Unit
            })
    }
    /**
     * Supported only for a Present result with at least one item. Any other ItemsOptional, or an
     * empty list, gives Unsupported.
     */
    internal class ChargeCardSupportMapper(): Function<ItemsOptional, LanleViaSupport> {
        override fun apply(t: ItemsOptional): LanleViaSupport =
            if(t is ItemsOptional.Present && t.items.isNotEmpty()) {
               LanleViaSupport.Supported }
            else LanleViaSupport.Unsupported
    }
}
