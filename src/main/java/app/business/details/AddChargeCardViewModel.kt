/*
 * Drives the screen where a user types the number printed on a charge card and adds that card to
 * their account. Typed text goes into printedNumberRelay, where it is debounced and
 * length-checked, then passed through lookupRelay to the card lookup on the worker scheduler. Each
 * lookup result becomes a PrintedNumberStatus, a payment account prompt and the pending chargeCard
 * and selectedPaymentAccount, all published on the ui scheduler. The payment account stream is
 * observed in parallel and feeds paymentAccountEvents. Registering sends the pending card and
 * account selection to the add call, whose outcome lands in addChargeCardResult; the subscriptions
 * live in one CompositeDisposable that is disposed in onCleared.
 */
package app.business.details

import android.app.AlarmManager
import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.account.UpdatesSource
import app.charging.events.EventTracker
import app.charging.items.ActionViewModel
import app.chargecard.AddChargeCard
import app.chargecard.ChargeCardLookup
import app.chargecard.OrderChargeCardStatus
import app.logging.Logging
import app.load.response.StrictFlags
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import com.brinobex.dev.ILogger
import app.charging.session.LookupResult
import app.charging.session.PaymentId
import app.charging.session.Provider
import app.charging.session.Response
import app.charging.session.Result2
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * worker runs lookups and remote calls, and ui is where results are observed before LiveData
 * values are set with value, which LiveData only allows on the main thread.
 */
class AddChargeCardViewModel(
    app: Application,
    private val getPrintedNumber: ChargeCardLookup,
    private val getPaymentsAccount: UpdatesSource,
    private val addChargeCard: AddChargeCard,
    @JvmField val orderChargeCard: OrderChargeCardStatus,
    @JvmField val analytics: EventTracker,
    @JvmField val alarmManager: AlarmManager,
    @JvmField val worker: Scheduler,
    @JvmField val ui: Scheduler
) : AndroidViewModel(app) {

    /**
     * Read once when the view model is built; it only gates the debug log lines in
     * addChargeCardIfPossible.
     */
    private val debugEnabled = StrictFlags.enabled
    private val logger: ILogger = Logging.logger
    private val tag: String = "AddChargeCardViewModel"

    /**
     * Status texts and the register button label are built from these resources, with no view
     * involved.
     */
    private val resources: Resources = app.resources

    /**
     * Holds every subscription started here except the order check in checkOrderCanceled;
     * disposing it stops lookups, the account stream and any pending add or refresh call.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds the latest typed number and starts as an empty string, which after the debounce is
     * shorter than 9 and blank, so nothing is posted for it.
     */
    val printedNumberRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")

    /**
     * Carries only numbers that passed the length check; as a PublishRelay it drops values
     * accepted before the lookup subscription exists.
     */
    private val lookupRelay: PublishRelay<String> = PublishRelay.create<String>()

    /**
     * Outcome of the add call; Error carries the string resource of the message to show.
     */
    sealed class AddResult {
        data class Error(val stringResId: Int) : AddResult()
        object Success : AddResult()
    }

    /**
     * Start is sent once at the end of init, and Retry when the user registers a card that still
     * needs a payment account.
     */
    sealed class Command {
        object Cancel : Command()
        object Start : Command()
        object Retry : Command()
    }

    @JvmField val navigation = MutableLiveData<Command>()

    val addChargeCardResult = MutableLiveData<AddResult>()

    /**
     * Hidden after a successful lookup, Empty while a long enough number is being looked up, and a
     * message for every other lookup result, as built in stream.
     */
    sealed class PrintedNumberStatus {
        object Hidden : PrintedNumberStatus()
        object Empty : PrintedNumberStatus()
        data class Invalid(val message: String) : PrintedNumberStatus()
        data class ShellNmAlreadyInUserAccount(val message: String, val notSupportedMessage: String) : PrintedNumberStatus()
        data class UnknownError(val message: String) : PrintedNumberStatus()

        sealed class NotSupportedStatus : PrintedNumberStatus() {
            data class ShellNm(val message: String, val notSupportedMessage: String) : NotSupportedStatus()
            data class Others(val message: String, val messageNotSupported: String) : NotSupportedStatus()
        }
    }

    /**
     * Set to null by onPrintedNumberChanged on every edit, so observers must accept null.
     */
    val printedNumberState = MutableLiveData<PrintedNumberStatus>()

    /**
     * Heading and body shown in place of the form for a card this app does not take (not
     * supported, or a card of the other app that is already in the user's account).
     */
    val cardError = MutableLiveData<Pair<String, String>>()

    sealed class PaymentAccountPrompt {
        data class PaymentAccountRequired(@JvmField val provider: Provider, @JvmField val name: String) : PaymentAccountPrompt()
        data class PaymentAccountNotRequired(@JvmField val provider: Provider, @JvmField val name: String) : PaymentAccountPrompt()
    }

    /**
     * Null after an edit or when the lookup did not succeed; otherwise it tells whether the found
     * card's provider needs a payment account.
     */
    val paymentAccountPrompt = MutableLiveData<PaymentAccountPrompt?>()

    /**
     * Gets every emission of the payment account stream, errors included.
     */
    @JvmField val paymentAccountEvents = MutableLiveData<Result2>()

    /**
     * True while a reload of the payment accounts asked for by the user is pending; the
     * add-account row shows it.
     */
    @JvmField val addPaymentAccountEnabled = MutableLiveData<Boolean>()

    val loading = MutableLiveData<Boolean>()

    /**
     * Carries no data: all instances compare equal and share hash code 0, so any two ErrorState
     * values are interchangeable.
     */
    class ErrorState {
        override fun equals(other: Any?): Boolean = this === other || other is ErrorState

        override fun hashCode(): Int = 0

        override fun toString(): String = "Error(stringResId=0)"
    }

    val errorState = MutableLiveData<ErrorState>()

    val buttonEnabled = MutableLiveData<Boolean>()

    /**
     * chargingType is the lookup's own type, or "public" when the card needs payment details.
     */
    data class ChargeCardData(
        val printedNumber: String,
        val chargingType: String
    )

    /**
     * Both are set from the last lookup and cleared on each edit; a card is added only when
     * chargeCard is set and the selection is not null.
     */
    var chargeCard: ChargeCardData? = null
    @JvmField var selectedPaymentAccount: PaymentAccountSelection? = null

    sealed class PaymentAccountSelection {
        data class Selected(@JvmField val paymentAccountId: PaymentId) : PaymentAccountSelection()
        object NoneSelected : PaymentAccountSelection()
    }

    /**
     * Built with the register label and false; its reset hook runs the same path as a register
     * click.
     */
    val nextButton = object : ActionViewModel(resources.getString(R.string.register_button), false) {
        override fun reset() {
           onRegisterClick(Any())
        }
    }

    init {
        // switchMap drops an older lookup once a newer number arrives, so only the latest number's
        // result is published.
        val lookup = lookupRelay
            .observeOn(worker)
            .switchMap(getPrintedNumber::lookupByPrintedNumber)
            .doOnNext {
                // Each lookup result keeps the analytics label of the backend error it comes from.
                when (it) {
                    is LookupResult.Success -> Unit
                    is LookupResult.Unavailable -> analytics.trackEvent("charge_card_activation", "token_lookup_error", "ChargeCardAlreadyOwned")
                    is LookupResult.Loading -> analytics.trackEvent("charge_card_activation", "token_lookup_error", "ChargeCardNotFound")
                    is LookupResult.Failure -> analytics.trackEvent("charge_card_activation", "token_lookup_error", "ChargeCardProviderNotSupported")
                    is LookupResult.Empty -> analytics.trackEvent("charge_card_activation", "token_lookup_error", "ChargeCardIsBlocked")
                    is LookupResult.Idle -> analytics.trackEvent("charge_card_activation", "token_lookup_error", "UnknownError")
                    else -> Unit
                }
            }
            .observeOn(ui)

        // Each result replaces the status, the card error, the prompt, the pending card and the
        // selection together on ui; cardError is only written for the two not-supported statuses
        // and the already-in-account status and otherwise keeps its earlier value.
        lookup
            .subscribeBy(
                onNext = {
                    val newChargeCard =
                        if (it is LookupResult.Success)
                            if (it.lookupPrintedNumber.paymentDetailsRequired)
                                ChargeCardData(it.printedNumber, "public")
                            else
                                ChargeCardData(it.printedNumber, it.lookupPrintedNumber.chargingType)
                        else
                            null

                    // A card that needs no payment account can be added without picking one
                    val newPaymentAccount =
                        if ((it is LookupResult.Success)
                                && !it.lookupPrintedNumber.paymentDetailsRequired) {
                            // For a card that needs payment details the selection stays null, so
                            // onRegisterClick sends Retry until an account is picked; for example
                            // paymentDetailsRequired true gives chargingType "public",
                            // PaymentAccountRequired and a null selection.
                            PaymentAccountSelection.NoneSelected
                        } else
                            null

                    val status = stream(it)

                    val newPaymentAccountPrompt = if (it is LookupResult.Success)
                        if (it.lookupPrintedNumber.paymentDetailsRequired)
                            PaymentAccountPrompt.PaymentAccountRequired(
                                it.lookupPrintedNumber.provider,
                                it.lookupPrintedNumber.providerName
                            )
                        else
                            PaymentAccountPrompt.PaymentAccountNotRequired(
                                it.lookupPrintedNumber.provider,
                                it.lookupPrintedNumber.providerName
                            )
                    else
                        null

                    printedNumberState.value = status
                    when (status) {
                        is PrintedNumberStatus.NotSupportedStatus.ShellNm -> cardError.value = Pair(status.message, status.notSupportedMessage)
                        is PrintedNumberStatus.NotSupportedStatus.Others -> cardError.value = Pair(status.message, status.messageNotSupported)
                        is PrintedNumberStatus.ShellNmAlreadyInUserAccount -> cardError.value = Pair(status.message, status.notSupportedMessage)
                        else -> Unit
                    }
                    paymentAccountPrompt.value = newPaymentAccountPrompt
                    chargeCard = newChargeCard
                    selectedPaymentAccount = newPaymentAccount
                }
            ).addTo(disposables)

        // The number is handled only after 1000 ms with no new edit, so typing "123456789" quickly
        // triggers one check, not nine.
        val queryPrinted = printedNumberRelay.observeOn(worker)
        // Only numbers of at least 9 characters are looked up; shorter non-blank input counts as not found
        queryPrinted.debounce(1000, TimeUnit.MILLISECONDS, worker).subscribeBy (
            onNext = { printedNumber ->
                if (printedNumber.length < 9) {
                    // The length test uses the untrimmed text, so "1234567  " (9 characters) still
                    // goes to lookup, trimmed to "1234567".
                    if (printedNumber.trim().isNotEmpty())
                        // postValue is used because this runs on the worker thread;
                        // stream(Loading) yields the token-not-found message.
                        printedNumberState.postValue(stream(LookupResult.Loading))
                } else {
                    // Clears any earlier message while the lookup runs; the lookup result then
                    // replaces it.
                    printedNumberState.postValue(PrintedNumberStatus.Empty)
                    lookupRelay.accept(printedNumber.trim())
                }
            }
        ).addTo(disposables)

        // Runs for the life of the view model; every emission, success or error, also ends a
        // refresh started by onRefreshPaymentAccounts.
        getPaymentsAccount.stream()
            .subscribeOn(worker)
            .observeOn(ui)
            .subscribeBy(onNext = {
                if (it is Result2.Error) {
                    // Only errors are tracked, labelled with the error's debug message.
                    analytics.trackEvent(
                        "user_payment_accounts_error",
                        "failed_to_load_payment_accounts",
                        it.debugErrorMessage
                    )
                }
                paymentAccountEvents.value = it
                addPaymentAccountEnabled.value = false
            })
                .addTo(disposables)

        // Sent last, after all subscriptions exist.
        navigation.value = Command.Start
    }

    /**
     * Turns each lookup result into the field status with texts from resources; as a when
     * expression with no else branch, every LookupResult subtype needs a branch here. For example
     * ProviderSource.Others with providerName "X" gives both of its messages formatted with "X".
     */
    private fun stream(result: LookupResult): PrintedNumberStatus =
        when (result) {
            is LookupResult.Success -> PrintedNumberStatus.Hidden
            is LookupResult.Unavailable -> PrintedNumberStatus.Invalid(
                resources.getString(R.string.tle_already_owned)
            )
            is LookupResult.Timeout -> PrintedNumberStatus.ShellNmAlreadyInUserAccount(
                resources.getString(R.string.tle_already_owned),
                resources.getString(R.string.tle_still_use_card) + "\n" +
                        resources.getString(R.string.tokens_download_shell_app)
            )
            is LookupResult.Loading -> PrintedNumberStatus.Invalid(
                resources.getString(R.string.tle_token_not_found)
            )
            is LookupResult.Failure -> PrintedNumberStatus.Invalid(
                resources.getString(R.string.tle_provider_is_not_supported)
            )
            is LookupResult.Empty -> PrintedNumberStatus.Invalid(
                resources.getString(R.string.tle_token_is_blocked)
            )
            is LookupResult.ProviderSource.Others -> PrintedNumberStatus.NotSupportedStatus.Others(
                resources.getString(R.string.tle_card_isnt_supported, result.providerName),
                resources.getString(R.string.tle_we_stopped_supporting, result.providerName)
            )
            is LookupResult.ProviderSource.ShellNm -> PrintedNumberStatus.NotSupportedStatus.ShellNm(
                resources.getString(R.string.tle_token_not_supported),
                resources.getString(R.string.tle_still_use_card) + "\n" +
                        resources.getString(R.string.tokens_download_shell_app)
            )
            is LookupResult.Cancelled -> PrintedNumberStatus.Invalid(
                resources.getString(R.string.tle_token_not_supported_anymore)
            )
            is LookupResult.Idle -> PrintedNumberStatus.UnknownError(
                resources.getString(R.string.general_error_please_try_again_or_call_support)
            )
        }

    override fun onCleared() {
        // Disposing here also drops an add call still in flight, so addChargeCardResult and
        // loading are not set after the screen is gone.
        disposables.dispose()
    }

    /**
     * Callers observe addChargeCardResult for the outcome; loading stays true from here until
     * onNext or onError.
     */
    fun addChargeCard(
        chargeCardData: ChargeCardData,
        enablePublicChargingTle: String?,
        paymentId: PaymentId?
    ) {
        // Loading is switched off in onNext and also when the add call fails with an error.
        loading.value = true

        // Any failure code not listed, like "UnknownError" itself, gives the general try-again
        // message, so "Foo" becomes general_error_please_try_again; a thrown error is tracked and
        // shown with that same message.
        addChargeCard.addChargeCard(null, chargeCardData.printedNumber, chargeCardData.chargingType, paymentId)
            .subscribeOn(worker)
            .map<AddResult> { response ->
                when (response) {
                    is Response.Ok -> AddResult.Success
                    is Response.Failure -> AddResult.Error(
                        when (response.errorCode) {
                            "PaymentAccountNotNeeded" -> R.string.tle_payment_account_not_needed
                            "PaymentAccountNotFound" -> R.string.tle_payment_account_not_found
                            "UnknownError" -> R.string.general_error_please_try_again
                            "TokenIsBlocked" -> R.string.tle_token_is_blocked
                            "UnableToEnablePublicCharging" -> R.string.tle_unable_enable_public_charging
                            "PaymentAccountMissing" -> R.string.tle_payment_account_missing
                            "TokenNotFound" -> R.string.tle_token_not_found
                            "TokenAlreadyOwned" -> R.string.tle_already_owned
                            "ProviderNotSupported" -> R.string.tle_provider_is_not_supported
                            else -> R.string.general_error_please_try_again
                        }
                    )
                }
            }
            .observeOn(ui)
            .subscribeBy(onNext = {
                addChargeCardResult.value = it
                loading.value = false
            }, onError = {
                analytics.trackError(it.toString())
                addChargeCardResult.value = AddResult.Error(R.string.general_error_please_try_again)
                loading.value = false
            }).addTo(disposables)
    }

    /**
     * Reads both fields once into locals so the checks and the call see the same values; a missing
     * card or a null selection only logs when debug is on, and the user sees nothing.
     */
    fun addChargeCardIfPossible() {
        val chargeCard = chargeCard
        val selectedPaymentAccount = selectedPaymentAccount
        if (chargeCard != null) {
            when (selectedPaymentAccount) {
                is PaymentAccountSelection.Selected -> addChargeCard(chargeCard, null, selectedPaymentAccount.paymentAccountId)
                is PaymentAccountSelection.NoneSelected -> addChargeCard(chargeCard, null, null)
                null -> if (debugEnabled) {
                    logger.d(tag, "addChargeCardIfPossible selectedPaymentAccount==null")
                }
            }
        } else if (debugEnabled) {
            logger.d(tag, "addChargeCardIfPossible chargeCard==null")
        }
    }

    /**
     * Called when the user leaves the form with Back, before the screen closes. The cancel is
     * tracked with whether a charge card ordered in the app is still waiting to be activated; the
     * check is not tied to the view model's disposables, since they are cleared as the screen
     * closes.
     */
    fun checkOrderCanceled() {
        // The label sent depends only on whether an ordered card is pending; a failing check is
        // tracked as an error and no cancel event is sent.
        orderChargeCard.hasOrderLanleVia()
            .subscribeOn(worker)
            .subscribeBy(
                onSuccess = { hasOrder ->
                    analytics.trackEvent("charge_card_activation", "cancel_activation",
                        if (hasOrder) "ordered_card_pending" else "no_ordered_card")
                },
                onError = { analytics.trackError(it.toString()) }
            )
    }

    /**
     * Every edit of the number drops what the previous number found, before the new number goes
     * to the debounced lookup.
     */
    fun onPrintedNumberChanged(printedNumber: String) {
        // Nulling the status and prompt hides the old result at once, before the 1000 ms debounce
        // and the new lookup finish.
        printedNumberState.value = null
        paymentAccountPrompt.value = null
        // With chargeCard null, a register click in that time only reaches the debug log.
        chargeCard = null
        selectedPaymentAccount = null
        printedNumberRelay.accept(printedNumber)
    }

    /** The user accepted going to the store for the other app. */
    fun setOnPlayStoreRequired(obj: Any) {
        buttonEnabled.value = true
    }

    /**
     * The user pulled the payment account list to refresh it: the cached accounts are dropped,
     * so the account stream loads them again.
     */
    fun onRefreshPaymentAccounts(obj: Any?) {
        // Set before the clear; it goes back to false on the next emission of the account stream,
        // or here if the clear fails.
        addPaymentAccountEnabled.value = true
        getPaymentsAccount.clear()
            .subscribeOn(worker)
            .observeOn(ui)
            .subscribeBy(onError = {
                analytics.trackError(it.toString())
                addPaymentAccountEnabled.value = false
            })
            .addTo(disposables)
    }

    /** The user confirmed the picked payment account: the card is added with it. */
    fun finishSelectPaymentAccountStep() {
        addChargeCardIfPossible()
    }

    /**
     * A known card with no selection sends Retry; a known card with a selection is added; with no
     * card, addChargeCardIfPossible only logs.
     */
    fun onRegisterClick(obj: Any) {
        val chargeCard = chargeCard
        val selectedPaymentAccount = selectedPaymentAccount
        // The card needs a payment account that hasn't been picked yet
        if (chargeCard != null && selectedPaymentAccount == null) {
            navigation.value = Command.Retry
        } else {
            addChargeCardIfPossible()
        }
    }

}
