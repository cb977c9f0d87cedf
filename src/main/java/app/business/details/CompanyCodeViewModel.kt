/*
 * Holds a company code entered by the user and enables the next button only while that code is not
 * blank. On the button's reset, it looks up the lowercased code through the provider source.
 * Results pass through CompanyCodeMapper and are delivered on the UI scheduler to
 * CompanyCodeResultHandler, or to CompanyCodeErrorHandler on error. The forever observer on
 * companyCode and the lookup subscriptions are both released in onCleared.
 */
package app.business.details

import android.app.Application
import android.content.res.Resources
import app.charging.events.ProviderSource
import app.charging.items.ActionViewModel
import app.charging.items.StatefulViewModel
import app.ext.common.logger as appLogger
import app.ext.common.isNotNullOrBlank
import app.load.response.StrictFlags
import app.session.CompanyCodeUpdater
import com.brinobex.businessapp.R
import com.brinobex.dev.ILogger
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

internal class CompanyCodeViewModel(
    application: Application,
    private val workerScheduler: io.reactivex.Scheduler,
    private val uiScheduler: io.reactivex.Scheduler,
    private val remoteConfig: ProviderSource,
    @JvmField val setCompanyCodeForCurrentUser: CompanyCodeUpdater
) : androidx.lifecycle.AndroidViewModel(application) {

    @JvmField val debug = StrictFlags.enabled
    @JvmField val logger: ILogger = appLogger
    @JvmField val tag = "CompanyCodeViewModel"

    @JvmField val resources: Resources = application.resources
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Overrides reset so that it sets the button back to IDLE and starts a new code lookup.
     */
    @JvmField val nextButton: ActionViewModel = object : ActionViewModel(
            resources.getString(R.string.next),
            false
    ) {
        override fun reset() {
            // A null code becomes empty, and lowercasing makes "ABC1" and "abc1" look up the same
            // provider.
            val code = companyCode.getValue().orEmpty()
            val normalizedCode = code.lowercase()

            nextButton.setState(StatefulViewModel.States.IDLE)

            // The lookup is subscribed on the worker scheduler. flatMap, with delayErrors false
            // and maxConcurrency Int.MAX_VALUE, merges every inner stream the mapper returns with
            // no limit. Each lookup is added to disposables and is only disposed in onCleared.
            remoteConfig.observeProvider(normalizedCode)
                .subscribeOn(workerScheduler)
                .flatMap(CompanyCodeMapper(this@CompanyCodeViewModel, normalizedCode),
                        false,
                        Int.MAX_VALUE)
                .observeOn(uiScheduler)
                .subscribeBy(
                   onNext = CompanyCodeResultHandler(this@CompanyCodeViewModel, this),
                   onError = CompanyCodeErrorHandler(this@CompanyCodeViewModel, normalizedCode)
                )
                .addTo(disposables)

        }
    }

    /**
     * Written by the screen, and each change re-runs companyCodeObserver to enable or disable the
     * next button.
     */
    val companyCode = androidx.lifecycle.MutableLiveData<String>()
    @JvmField val validation: androidx.lifecycle.MutableLiveData<CompanyCodeEvent> = androidx.lifecycle.MutableLiveData()
    @JvmField val errorMessage: androidx.lifecycle.MutableLiveData<String> = androidx.lifecycle.MutableLiveData()

    sealed class CompanyCodeEvent {
        object Finished : CompanyCodeEvent()
    }

    private val companyCodeObserver = androidx.lifecycle.Observer<String> {
        if (companyCode.isNotNullOrBlank()) {
            nextButton.enable()
        } else {
            nextButton.disable()
        }
    }

    init {
        // observeForever has no lifecycle owner, so the observer has to be removed by hand, which
        // onCleared does.
        companyCode.observeForever(companyCodeObserver)
    }

    override fun onCleared() {
        companyCode.removeObserver(companyCodeObserver)
        disposables.clear()
    }

}
