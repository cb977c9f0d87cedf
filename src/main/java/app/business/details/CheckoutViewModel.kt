/*
 * Backs a checkout form for a shipping address. It holds each input as LiveData, validates it, and
 * rebuilds a ShippingAddress whenever an input changes. Countries flow from CountriesSource
 * through CountryMapper into countriesStream. They are then turned into sorted CountryItem entries
 * for the picker and combined with the selected country to show a delivery-time caption. Saved
 * customer names and a saved shipping address prefill the form once at start. Every setter ends in
 * updateSubmitState, which enables the submit button only while all required fields hold valid
 * text, and the Rx subscriptions added to disposables run on the injected worker scheduler.
 */
package app.business.details

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import com.brinobex.businessapp.R
import com.brinobex.presentation.mobile.receiver.ActivationCardReceiver
import app.backend.mapping.CountryNameLookup
import app.charging.events.EventTracker
import app.charging.items.LiveStringHolder
import app.charging.items.SelectableItemState
import app.charging.model.StringData
import app.charging.session.Country
import app.charging.session.ShippingAddress
import app.chargecard.OrderChargeProduct
import app.ext.common.toNullable
import app.optional.toNullable
import app.optional.Optional
import app.optional.Optional.Some
import app.optional.Required.Present
import app.rx.RxSubscribe
import app.subscription.countries.CountriesSource
import app.subscription.countries.CustomerDetailsRepository
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import java.util.regex.Pattern
import org.joda.time.DateTime

class CheckoutViewModel(
    app: Application,
    private val worker: Scheduler,
    @JvmField val customerDetailsRepository: CustomerDetailsRepository,
    countriesRepository: CountriesSource,
    toCountryDisplayName: CountryNameLookup,
    @JvmField val orderChargeProduct: OrderChargeProduct,
    @JvmField val analytics: EventTracker,
    private val alarmManager: AlarmManager
) : AndroidViewModel(app), RxSubscribe {

    /**
     * Holds the init subscriptions that are added to it; onCleared disposes them when the
     * ViewModel is cleared.
     */
    @JvmField val disposables = CompositeDisposable()
    private val res: Resources = getApplication<Application>().resources

    @JvmField val uiActions = MutableLiveData<UiAction>()
    @JvmField val uiEvents = MutableLiveData<UiEvent2>()

    /**
     * The recipient type is required: updateSubmitState leaves orderField null until this holds a
     * value. The tokenType field below refers to this same LiveData object.
     */
    val confirmedOrder = MutableLiveData<ShippingAddress.RecipientType>()

    // Title
    @JvmField val titleField = MutableLiveData<StringData>()
    // First Name
    @JvmField val firstNameField = MutableLiveData<StringData>()
    // Last Name
    @JvmField val lastNameField = MutableLiveData<StringData>()
    // Country Input
    private val countriesStream: BehaviorProcessor<List<Country>> =
        BehaviorProcessor.createDefault(listOf())
    /**
     * Starts as None, which countriesLive shows as null. After that it only receives Some lists
     * from the mapping in init.
     */
    private val countriesVmStream: BehaviorProcessor<Optional<List<CountryItem>>> =
        BehaviorProcessor.createDefault(Optional.None)
    @JvmField val countriesLive: LiveData<List<CountryItem>?> =
        countriesVmStream.toLiveData().toNullable()
    /**
     * Public so the picker can push a choice. findSelectedCountry and updateSubmitState read its
     * current value directly instead of subscribing.
     */
    @JvmField val selectedCountryStream: BehaviorProcessor<Optional<CountryItem>> =
        BehaviorProcessor.createDefault(Optional.None)
    @JvmField val selectedCountryLive: LiveData<CountryItem?> =
        selectedCountryStream.toLiveData().toNullable()
    @JvmField val addressField = MutableLiveData<StringData>()
    // Postal Code Input
    @JvmField val postalCodeField = MutableLiveData<StringData>()
    // City Input
    @JvmField val cityField = MutableLiveData<StringData>()

    @JvmField val companyNameField = MutableLiveData<StringData>()

    /**
     * Starts deselected, and updateSubmitState selects it only when a complete order can be built.
     */
    @JvmField val submitButton = SelectableItemState(res.getString(R.string.rct_submit_order), false)

    @JvmField val notifier = LiveStringHolder()

    /**
     * Holds a full ShippingAddress when every required field is valid, otherwise null.
     */
    @JvmField val orderField = MutableLiveData<ShippingAddress>()

    /**
     * The product chosen on the product screen (TokenType's value): the order's recipient type,
     * which ChargeCardMapperImpl sends as a fob (Company) or a card (Individual).
     */
    @JvmField val tokenType = confirmedOrder

    @JvmField val step = MutableLiveData<Step>()

    /** Set when the order is sent. */
    @JvmField val loading = MutableLiveData<Boolean>()

    init {
        // The setup order matters here. Defaults for the action, title and caption are set before
        // the subscriptions that may overwrite them.
        uiActions.value = UiAction.Start
        val titleMr = res.getString(R.string.rct_title_mr)
        titleField.value = StringData(titleMr, null)

        val completeResult = res.getString(R.string.rct_order_complete_title)
        // Generic completion caption, shown until a selected country is found in the loaded list.
        notifier.mutableQuery.value = completeResult
        // A loading result maps to an empty list, so countriesStream always holds a list and never
        // a loading state.
        disposables.add(
            countriesRepository.observeCountries()
                .map(CountryMapper)
                .subscribeBy(onNext = CountriesOnNext(countriesStream))
        )
        // countriesStream starts with an empty list, so this emits Some of an empty list as soon
        // as it subscribes. The picker therefore gets an empty list rather than staying null.
        disposables.add(
            countriesStream
            .map { list ->
                Some(list
                    .map {
                        // Uses the localized name when the lookup has one, else the country's own
                        // name. The postal example falls back to a generic string resource.
                        CountryItem(it.code,
                            toCountryDisplayName.countryNameFor(it.code) ?: it.name,
                            it.postalCodeExample ?: res.getString(R.string.bi_postal_code))
                    }.sortedWith(ItemNameComparator()))
            }
                .subscribeBy(onNext = CountryStreamOnNext(countriesVmStream))
        )
        // Re-runs on every new country list or selection. CountrySelector yields Some only when
        // the selected code is in the current list.
        disposables.add(
            Flowable.combineLatest(countriesStream, selectedCountryStream, CountrySelector)
            .subscribeBy(onNext = {
                when(it) {
                    is Some -> {
                        // Fills the caption with the country's minimum and maximum token delivery
                        // values. When the selection does not resolve, the previous caption is
                        // kept.
                        notifier.mutableQuery.value = (
                            res.getString(R.string.rct_order_complete_dynamic_caption,
                            it.value.minTokenDelivery.toString(),
                            it.value.maxTokenDelivery.toString())
                        )
                    }
                    else -> Unit
                }
            })
        )
        // firstOrError takes only the first customer emission, so later changes to the saved
        // customer do not overwrite what the user has typed.
        disposables.add(
            customerDetailsRepository
                .observeCustomer().firstOrError()
                .subscribeBy(onSuccess = {
                    when (it) {
                        is Present -> {
                            it.value.run {
                                setFirstName(firstName)
                                setLastName(lastName)
                            }
                        }
                        else -> Unit
                    }
                })
        )
        customerDetailsRepository
            .observeShippingAddress().firstOrError()
            .subscribeBy(onSuccess = {
                when (it) {
                    is Some -> {
                        // Prefills the form from the first saved shipping address, if one is
                        // present.
                        it.value.run {
                            setAddress(streetAddress)
                            setCity(city)
                            // The country is not pushed until the next line, so this postal code
                            // is checked against whatever country was selected before. At first
                            // that is none, which means no pattern is applied.
                            setPostalCode(postalCode)
                            // Builds the item from the saved code, with an empty name fallback and
                            // the generic postal example. findSelectedCountry still looks up the
                            // full Country by code.
                            selectedCountryStream.onNext(Some(CountryItem(country,
                                toCountryDisplayName.countryNameFor(country) ?: "",
                                res.getString(R.string.bi_postal_code))))
                        }
                        // Each setter above ran before the country was set, when the order could
                        // not be complete yet. This call re-evaluates it with the country in
                        // place.
                        updateSubmitState()
                    }
                    else -> Unit
                }
            })
    }

    /**
     * Schedules a wall-clock alarm that wakes the device at date.millis and fires the broadcast
     * built by createAlarmIntent.
     */
    fun scheduleAlarm(date: DateTime, notificationTitle: String, action: String, requestCode: Int, reference: Int) {
        alarmManager.setExact(AlarmManager.RTC_WAKEUP,
            date.millis,
            createAlarmIntent(notificationTitle, requestCode, action, reference)
        )
    }

    /**
     * The "main thread" scheduler used by the subscribeBy helpers is the injected worker, so
     * callbacks run on whatever scheduler the caller supplies.
     */
    override fun getMainThreadScheduler(): Scheduler = worker

    /** RxSubscribe's subscribeBy with its defaults: no-op callbacks, errors rethrown, the main scheduler. */
    private fun <T> Observable<T>.subscribeBy(
        onNext: (T) -> Unit = RxSubscribe.Defaults.ignoreValue,
        onError: (Throwable) -> Unit = RxSubscribe.Defaults.throwOnError,
        onComplete: Function0<Unit> = RxSubscribe.Defaults.noOpAction
    ): Disposable = subscribeObservable(this, onNext, onError, onComplete, mainThreadScheduler)

    /**
     * Flowable variant of the helper above, with the same defaults and the same delivery on
     * mainThreadScheduler.
     */
    private fun <T> Flowable<T>.subscribeBy(
        onNext: (T) -> Unit = RxSubscribe.Defaults.ignoreValue,
        onError: (Throwable) -> Unit = RxSubscribe.Defaults.throwOnError,
        onComplete: Function0<Unit> = RxSubscribe.Defaults.noOpAction
    ): Disposable = subscribeMaybe(this, onNext, onError, onComplete, mainThreadScheduler)

    /**
     * Single variant: it takes only success and error callbacks, and errors are rethrown by
     * default.
     */
    private fun <T> Single<T>.subscribeBy(
        onSuccess: (T) -> Unit = RxSubscribe.Defaults.ignoreValue,
        onError: (Throwable) -> Unit = RxSubscribe.Defaults.throwOnError
    ): Disposable = subscribeSingle(this, onSuccess, onError, mainThreadScheduler)

    /**
     * This and the other plain setters store blank input as null, which updateSubmitState treats
     * as a missing field. Each one then refreshes the order and button state.
     */
    fun setFirstName(value: String) {
        firstNameField.value = if (value.isNotBlank()) StringData(value, null) else null
        updateSubmitState()
    }

    fun setLastName(value: String) {
        lastNameField.value = if (value.isNotBlank()) StringData(value, null) else null
        updateSubmitState()
    }

    fun setAddress(value: String) {
        addressField.value = if (value.isNotBlank()) StringData(value, null) else null
        updateSubmitState()
    }

    fun setCity(value: String) {
        cityField.value = if (value.isNotBlank()) StringData(value, null) else null
        updateSubmitState()
    }

    /** The company name is optional; blank input clears it. */
    fun setCompanyName(value: String) {
        companyNameField.value = if (value.isNotBlank()) StringData(value, null) else null
        updateSubmitState()
    }

    fun setPostalCode(value: String) {
        // Blank input clears the field. Non-blank input is checked only when the selected country
        // is in the list and has a postalCodePattern.
        postalCodeField.value = if (value.isNotBlank()) {
            // Without a selected country or a pattern, any non-blank text is accepted with no
            // error.
            findSelectedCountry()?.postalCodePattern
                ?.let { Pattern.compile(it, Pattern.CASE_INSENSITIVE) }
                ?.let {
                    when {
                        // matches() requires the whole input to fit the pattern, ignoring case.
                        // For a pattern such as \d{5}, "1234" gets the error message and "12345"
                        // is accepted.
                        it.matcher(value).matches() -> StringData(value, null)
                        else -> StringData(
                            value, res.getString(R.string.bi_invalid_postal_code))
                    }
                } ?: StringData(value, null)
        } else null
        updateSubmitState()
    }

    /**
     * Maps the selected CountryItem back to the full Country by code. It returns null when nothing
     * is selected or the current list lacks that code, for example while the list is still empty.
     */
    fun findSelectedCountry() = selectedCountryStream.value?.toNullable()?.let {
        countriesStream.value?.find { i -> i.code == it.countryCode }
    }


    sealed class UiEvent2 {
        object Idle : UiEvent2()
    }

    sealed class Step {
        object Next : Step()
    }

    /**
     * Once a product has been chosen (step Next), moves the flow on to the shipping form.
     */
    fun proceed() {
        if (step.value == Step.Next) {
            uiActions.value = UiAction.Cancel
        }
    }

    sealed class UiAction {
        object Dismiss : UiAction()
        object Start : UiAction()
        object Cancel : UiAction()
    }

    /**
     * Stops every subscription added to disposables.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Builds a broadcast to ActivationCardReceiver. requestCode serves both as the PendingIntent
     * request code and as an extra. Under FLAG_UPDATE_CURRENT, a later call with the same request
     * code and action updates the extras of the existing PendingIntent instead of creating a
     * second one.
     */
    fun createAlarmIntent(
        notificationTitle: String,
        requestCode: Int,
        action: String,
        notificationId: Int
    ) = PendingIntent.getBroadcast(
        getApplication<Application>(),
        requestCode,
        Intent(getApplication<Application>(), ActivationCardReceiver::class.java)
            .putExtra("extra_notification_date", notificationTitle)
            .putExtra("extra_request_code", requestCode)
            .putExtra("extra_notification_reference", notificationId).also { it.action = action },
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    /**
     * Returns the text only when the field is set and carries no error. An invalid postal code
     * therefore counts as missing.
     */
    fun getValidText(field: MutableLiveData<StringData>) = field.value?.let {
        when {
            it.error == null -> it.value
            else -> null
        }
    }

    /**
     * Title, names and company are read as stored, while address, postal code and city must also
     * be free of errors. The country is taken from the current selection.
     */
    fun updateSubmitState() {
        val confirmed = confirmedOrder.value
        val title = titleField.value
        val firstName = firstNameField.value
        val lastName = lastNameField.value
        val companyName = companyNameField.value
        val address = getValidText(addressField)
        val postcode = getValidText(postalCodeField)
        val city = getValidText(cityField)
        val selectedCountry = selectedCountryStream.value?.toNullable()?.countryCode

        // Company name is the only optional part. Any other null input makes the whole order null.
        orderField.value =
            if (confirmed == null || title == null || firstName == null || lastName == null
                || address == null || postcode == null || city == null || selectedCountry == null) null
            else ShippingAddress(title.value, firstName.value, lastName.value, companyName?.value,
                    confirmed, ShippingAddress.Address(selectedCountry, city, postcode, address))
        // Keeps the button in step with orderField: it is selected exactly when an order exists.
        orderField.value?.let { submitButton.select() } ?: submitButton.deselect()
    }
}
