/*
 * Builds a session payment method from the chosen payment details and billing data, then submits
 * it through the add-payment-account use case and reports progress through LiveData. Callers set
 * paymentMethod and encryptor before calling submit. The outcome is sent to analytics on the
 * emitting thread, then handled on the UI thread, where it becomes the Done state or an Error
 * holding a string resource. Subscriptions are held in disposables and released in onCleared.
 */
package app.business.details

import androidx.annotation.StringRes
import app.account.AddPaymentAccountUseCase
import app.charging.events.EventTracker
import app.charging.session.ConnectionOutcome
import app.charging.session.PaymentMethod.Billing
import app.ext.common.moveToUiThread
import app.ext.common.subscribeInBackground
import app.scheduler.SchedulerPair
import com.brinobex.businessapp.R
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

internal class AddPaymentAccountViewModel(
    @JvmField internal val addPaymentAccount: AddPaymentAccountUseCase,
    @JvmField internal val schedulers: SchedulerPair,
    @JvmField internal val appAnalytics: EventTracker
) : androidx.lifecycle.ViewModel() {

    sealed class PaymentMethod {

        data class DirectDebit(
            val iban: String,
            val bic: String,
            val holderName: String
        ) : PaymentMethod()

        data class CreditCard(
            val encryptedInfo: String
        ) : PaymentMethod()
    }

    sealed class PaymentAccountState {

        object Idle : PaymentAccountState()

        object Loading : PaymentAccountState()

        object Submitting : PaymentAccountState()

        object Done : PaymentAccountState()
    }

    /**
     * Must be set, together with encryptor, or submit returns without doing anything.
     */
    var paymentMethod: PaymentMethod? = null
    /**
     * Billing data attached to whichever session payment method submit builds.
     */
    var encryptor: Billing? = null

    @JvmField internal val disposables = io.reactivex.disposables.CompositeDisposable()

    @JvmField val state = androidx.lifecycle.MutableLiveData<PaymentAccountState>()
    @JvmField val loading = androidx.lifecycle.MutableLiveData<Boolean>()
    @JvmField val error = androidx.lifecycle.MutableLiveData<Error>()

    init {
        // Starts as Idle, and in this class submit only ever changes it to Done, after a Success
        // outcome.
        state.setValue(PaymentAccountState.Idle)
    }

    /**
     * Clearing disposables cancels a pending submit, so its callbacks cannot write to LiveData
     * after the view model is gone.
     */
    override fun onCleared() = disposables.clear()

    fun submit() {
        val method = this.paymentMethod
        val encryptor = this.encryptor

        // Returns silently when either input is missing, without changing loading, state or error.
        if (method == null || encryptor == null) {
            return
        }

        // Converts the view model's own payment choice into the session type. Both kinds get the
        // same encryptor as billing and an empty description.
        val paymentMethod = method.let { choice ->
            when (choice) {
                is PaymentMethod.DirectDebit ->
                    app.charging.session.PaymentMethod.DirectDebit(
                        iban = choice.iban,
                        bic = choice.bic,
                        holderName = choice.holderName,
                        billing = encryptor,
                        description = ""
                    )

                is PaymentMethod.CreditCard ->
                    app.charging.session.PaymentMethod.CreditCard(
                        encryptedInfo = choice.encryptedInfo,
                        description = "",
                        billing = encryptor
                    )
            }
        }

        // setValue is used, so submit must be called on the main thread.
        loading.setValue(true)

        // Analytics runs in doOnSuccess before moveToUiThread, so it runs on the thread that
        // emits. The UI-side subscriber then clears loading and maps the outcome: Success becomes
        // Done, Pending becomes an invalid-data error, and Unset becomes a generic try-again
        // error.
        addPaymentAccount.addPaymentAccount(paymentMethod)
                .doOnSuccess { outcome ->
                    when (outcome) {
                        is ConnectionOutcome.Success ->
                            appAnalytics.trackClick(
                                    "charge_card_activation",
                                    "payment_account_created")

                        is ConnectionOutcome.Pending ->
                            appAnalytics.trackEvent(
                                    "charge_card_activation",
                                    "payment_account_error",
                                    "InvalidData")

                        is ConnectionOutcome.Unset ->
                            appAnalytics.trackEvent(
                                    "charge_card_activation",
                                    "payment_account_error",
                                    "Failed")
                    }
                }
                .moveToUiThread(schedulers)
                .subscribeInBackground(schedulers)
                .subscribeBy(onSuccess = { outcome ->
                    loading.setValue(false)
                    when (outcome) {
                        is ConnectionOutcome.Success ->
                            state.setValue(PaymentAccountState.Done)

                        is ConnectionOutcome.Pending ->
                            error.setValue(Error(R.string.bi_invalid_payment_account_data))

                        is ConnectionOutcome.Unset ->
                            error.setValue(Error(R.string.general_error_please_try_again))
                    }
                }).addTo(disposables)
    }

    /**
     * Wraps a string resource id so the screen can show the matching message.
     */
    data class Error(@StringRes val stringResId: Int)

}
