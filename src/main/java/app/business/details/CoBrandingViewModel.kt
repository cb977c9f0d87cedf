/*
 * Shows or hides co-branding depending on whether the payment-details stream reports a provider.
 * The subscription starts in init, works on the worker scheduler and sets state on the ui
 * scheduler, so LiveData is only written from ui. It stays active until onCleared disposes it.
 */
package app.business.details

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.PaymentDetailsStream
import app.charging.session.BackendProvider
import app.charging.session.ProviderLookup
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class CoBrandingViewModel(
    app: Application,
    coBrandingMsp: PaymentDetailsStream,
    private val worker: Scheduler,
    private val ui: Scheduler
) : AndroidViewModel(app) {

    sealed class ViewState {
        data class Show(val providerForApp: BackendProvider) : ViewState()
        object Hidden: ViewState()
    }

    private val state = MutableLiveData<ViewState>()
    val stateLiveData: LiveData<ViewState> = state

    private val disposables = CompositeDisposable()

    init {
        coBrandingMsp
            .stream()
            .subscribeOn(worker)
            .observeOn(ui)
            .subscribeBy(onNext = { maybeProvider: ProviderLookup ->
                if(maybeProvider is ProviderLookup.Present) {
                    // A Present lookup carries the provider to show, and any other lookup hides
                    // the view.
                    state.value = ViewState.Show(maybeProvider.providerForApp)
                } else {
                    state.value = ViewState.Hidden
                }
            }).addTo(disposables)
    }

    override fun onCleared() {
        // After disposal, the stream can no longer change state on a cleared view model.
        disposables.dispose()
    }
}
