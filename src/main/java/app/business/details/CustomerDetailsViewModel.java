/*
 * Backs a customer-details form: each input field is a BehaviorProcessor that the setters feed and
 * the UI reads through LiveData, and the constructor wires every subscription. Country results are
 * mapped to sorted CountryItems and posted to countries. The first non-empty list is zipped with
 * the stored shipping address to preselect a country, and the stored address and email prefill the
 * other fields. isBusinessStream switches between combining five or seven field streams into
 * billing details, which VetoableInputListener publishes and uses to toggle the next button. Every
 * subscription is added to disposables and released in onCleared.
 */
package app.business.details;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;

import app.backend.mapping.CountryNameLookup;
import app.charging.items.SelectableItemState;
import app.charging.model.StringData;
import app.booking.support.EmailValidator;
import app.subscription.countries.CountriesSource;
import app.subscription.countries.CustomerDetailsRepository;
import app.charging.session.Country;
import app.charging.session.CustomerDetails;
import app.charging.session.IsoCode;
import app.charging.session.PaymentMethod.Billing;
import app.charging.session.PaymentMethod.BillingAddress;
import app.charging.session.ShippingAddress;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.optional.OptionalKt;
import app.optional.Required;
import app.rx.RxSubscribe;
import app.charging.events.EventTracker;

import com.brinobex.businessapp.R;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CustomerDetailsViewModel extends AndroidViewModel implements RxSubscribe {

    public final EmailValidator emailValidator;
    public final EventTracker appAnalytics;
    public final Scheduler worker;

    /**
     * Collects every subscription made in the constructor so onCleared can dispose them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<List<CountryItem>> countries = new MutableLiveData<>();
    /**
     * Starts false, so the five-field combination is the one in effect until true is pushed.
     */
    public final BehaviorProcessor<Boolean> isBusinessStream = BehaviorProcessor.createDefault(false);
    public final LiveData<Boolean> isBusiness = LiveDataReactiveStreams.fromPublisher(isBusinessStream);

    /**
     * Every field stream starts as None, which lets the combineLatest calls in the constructor
     * emit as soon as they subscribe, without waiting for user input.
     */
    public final BehaviorProcessor<Optional<CountryItem>> selectedCountryStream = BehaviorProcessor.createDefault(Optional.None.INSTANCE);
    public final LiveData<CountryItem> selectedCountry = CommonExtensionsKt.toNullableLiveData(LiveDataReactiveStreams.fromPublisher(selectedCountryStream));

    public final BehaviorProcessor<Optional<StringData>> addressStream = BehaviorProcessor.createDefault(Optional.None.INSTANCE);
    public final LiveData<StringData> address = CommonExtensionsKt.toNullableLiveData(LiveDataReactiveStreams.fromPublisher(addressStream));

    public final BehaviorProcessor<Optional<StringData>> postalCodeStream = BehaviorProcessor.createDefault(Optional.None.INSTANCE);
    public final LiveData<StringData> postalCode = CommonExtensionsKt.toNullableLiveData(LiveDataReactiveStreams.fromPublisher(postalCodeStream));

    public final BehaviorProcessor<Optional<StringData>> cityStream = BehaviorProcessor.createDefault(Optional.None.INSTANCE);
    public final LiveData<StringData> city = CommonExtensionsKt.toNullableLiveData(LiveDataReactiveStreams.fromPublisher(cityStream));

    public final BehaviorProcessor<Optional<StringData>> emailStream = BehaviorProcessor.createDefault(Optional.None.INSTANCE);
    public final LiveData<StringData> email = CommonExtensionsKt.toNullableLiveData(LiveDataReactiveStreams.fromPublisher(emailStream));

    public final BehaviorProcessor<Optional<StringData>> companyNameStream = BehaviorProcessor.createDefault(Optional.None.INSTANCE);
    public final LiveData<StringData> companyName = CommonExtensionsKt.toNullableLiveData(LiveDataReactiveStreams.fromPublisher(companyNameStream));

    public final BehaviorProcessor<Optional<StringData>> forAttentionOfStream = BehaviorProcessor.createDefault(Optional.None.INSTANCE);
    public final LiveData<StringData> forAttentionOf = CommonExtensionsKt.toNullableLiveData(LiveDataReactiveStreams.fromPublisher(forAttentionOfStream));

    public final MutableLiveData<Billing> details = new MutableLiveData<>();

    /**
     * Starts unselected; VetoableInputListener selects it whenever a complete Billing arrives and
     * deselects it otherwise.
     */
    public final SelectableItemState nextButton;


    /**
     * Latest country list from a successful load, which validate reads to find postal code
     * patterns. It stays empty until the first Success, and while it is empty no pattern is found,
     * so postal codes pass unchecked.
     */
    public List<Country> countryItems = CollectionsKt.emptyList();

    public final Resources resources;

    public CustomerDetailsViewModel(
            Application app,
            Scheduler scheduler,
            CountriesSource countriesRepository,
            CustomerDetailsRepository customerDetailsRepository,
            CountryNameLookup toCountryDisplayName,
            EmailValidator emailValidator,
            EventTracker appAnalytics
    ) {
        super(app);
        this.worker = scheduler;
        this.emailValidator = emailValidator;
        this.appAnalytics = appAnalytics;
        resources = getApplication().getResources();

        String nextText = resources.getString(R.string.next);
        nextButton = new SelectableItemState(nextText, false);

        // map runs once per subscriber, so both the countries subscription and the zip below run
        // it, and both assign countryItems.
        Observable<List<CountryItem>> countryItemsObservable = countriesRepository.observeCountries().map(it -> {
            if (it instanceof CountriesSource.CountriesResult.Success) {
                List<Country> countries = ((CountriesSource.CountriesResult.Success) it).getCountries();
                countryItems = countries;
                // Each Country becomes a CountryItem with the name from the lookup, falling back
                // to country.name, and with the country's postal code example, falling back to a
                // generic string. The items are then sorted with CountryNameComparator.
                List<CountryItem> items = CollectionsKt.sortedWith(CollectionsKt.map(countries, country -> {
                    IsoCode isoCode = country.code;

                    String countryDisplayName = toCountryDisplayName.countryNameFor(isoCode);
                    if (countryDisplayName == null) {
                        countryDisplayName = country.name;
                    }

                    String postalCodeExample = country.postalCodeExample;
                    if (postalCodeExample == null) {
                        postalCodeExample = resources.getString(R.string.bi_postal_code);
                    }

                    return new CountryItem(isoCode, countryDisplayName, postalCodeExample);
                }), new CountryNameComparator());

                return items;
            } else {
                // Besides Success, only CountriesLoading is accepted here. It is tracked as a load
                // failure and mapped to an empty list, which the zip below filters out. Any other
                // result type throws.
                if (!Intrinsics.areEqual(it, CountriesSource.CountriesResult.CountriesLoading.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                appAnalytics.trackClick("countries", "failed_to_load_countries");
                return CollectionsKt.emptyList();
            }
        });

        // Country lists are posted to the countries LiveData, observed on the injected scheduler.
        DisposableKt.addTo(
                subscribeObservable(
                        countryItemsObservable,
                        new CountriesPoster(countries),
                        RxSubscribe.Defaults.throwOnError, RxSubscribe.Defaults.noOpAction, getMainThreadScheduler()
                ),
                disposables
        );

        // Chooses the field set for the billing combination: the business case adds company name
        // and for-attention-of to the five common fields.
        Function<Boolean, Flowable<Optional<Billing>>> businessSwitch = (Boolean isBusiness) -> {
            Flowable<Optional<Billing>> combined;

            if (isBusiness) {
                combined = Flowable.combineLatest(
                        selectedCountryStream,
                        addressStream,
                        postalCodeStream,
                        cityStream,
                        emailStream,
                        companyNameStream,
                        forAttentionOfStream,

                        new AddressCombiner7<>(new DetailsCombiner(this))
                );
            } else {
                combined = Flowable.combineLatest(
                        selectedCountryStream,
                        addressStream,
                        postalCodeStream,
                        cityStream,
                        emailStream,

                        new AddressCombiner5<>(new DetailsCombiner(this))
                );
            }

            return combined;
        };

        // switchMap drops the previous combination whenever isBusinessStream emits, so only the
        // field set for the current flag feeds the listener. Because every input is a
        // BehaviorProcessor, the new combination emits at once with the current field values.
        Flowable<Optional<Billing>> saveToRepositoryStream = isBusinessStream.switchMap(businessSwitch);

        // Each combined Optional<Billing> goes to VetoableInputListener, where None turns into a
        // null details value and a deselected next button.
        DisposableKt.addTo(
                subscribeMaybe(
                        saveToRepositoryStream,
                        new VetoableInputListener(),
                        RxSubscribe.Defaults.throwOnError, RxSubscribe.Defaults.noOpAction, getMainThreadScheduler()
                ),
                disposables
        );

        // We observe all countries and the shipping address. Zip'ing them emits a final value once
        // both sources have produced a value. After emission both sources are disposed.
        Single<Optional<CountryItem>> zipped = Single.zip(
                countryItemsObservable.filter(NonEmptyFilter.instance).firstOrError(),
                customerDetailsRepository.observeShippingAddress().firstOrError(),
                CountryForAddress.instance
        );

        // The matched country, if any, is pushed into selectedCountryStream. An address whose
        // country is not in the list leaves the selection unchanged. If either source completes
        // without emitting, firstOrError turns that into an error for the throwOnError handler.
        DisposableKt.addTo(
                subscribeSingle(zipped,
                        new CountrySelectionFiller(),
                        RxSubscribe.Defaults.throwOnError, getMainThreadScheduler()
                ),
                disposables
        );

        // A second, separate subscription to the shipping address prefills street, postal code and
        // city. The postal code is validated against whatever country is selected at that moment,
        // so if the zip above has not delivered yet, it passes through unchecked.
        Single<Optional<ShippingAddress.Address>> shippingSingle = customerDetailsRepository.observeShippingAddress().firstOrError();

        DisposableKt.addTo(
                subscribeSingle(
                        shippingSingle,
                        new AddressFiller(),
                        RxSubscribe.Defaults.throwOnError, getMainThreadScheduler()
                ),
                disposables
        );

        // Only the first customer-details value is used, and only to prefill the email field.
        Single<Required<CustomerDetails>> customerSingle = customerDetailsRepository.observeCustomerDetails().firstOrError();

        DisposableKt.addTo(
                subscribeSingle(
                        customerSingle,
                        new EmailFiller(),
                        RxSubscribe.Defaults.throwOnError, getMainThreadScheduler()
                ),
                disposables
        );
    }

    /**
     * Returns the injected scheduler, so every subscription in the constructor delivers on
     * whatever scheduler was supplied.
     */
    @Override
    public Scheduler getMainThreadScheduler() {
        return worker;
    }

    /**
     * Each of the three subscribe methods only delegates to subscribeBy with the given callbacks
     * and scheduler.
     */
    @Override
    public <T> Disposable subscribeObservable(Observable<T> source, Function1<? super T, Unit> onNext,
            Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete, Scheduler scheduler) {
        return CommonExtensionsKt.subscribeBy(source, onNext, onError, onComplete, scheduler);
    }

    @Override
    public <T> Disposable subscribeMaybe(Flowable<T> source, Function1<? super T, Unit> onNext,
            Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete, Scheduler scheduler) {
        return CommonExtensionsKt.subscribeBy(source, onNext, onError, onComplete, scheduler);
    }

    @Override
    public <T> Disposable subscribeSingle(Single<T> source, Function1<? super T, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError, Scheduler scheduler) {
        return CommonExtensionsKt.subscribeBy(source, onSuccess, onError, scheduler);
    }

    /**
     * Disposing here stops every stream built in the constructor, including the combination that
     * posts to details and the next button.
     */
    @Override
    public void onCleared() {
        disposables.dispose();
    }

    /**
     * Builds a BillingAddress from the four common fields, or returns null when any of them is
     * None. For example, a selected country and street with postal code None gives null. With all
     * four present it gives BillingAddress(isoCode, city, postalCode, street), in that argument
     * order. Only each StringData's value is read, so a postal code carrying the
     * invalid-postal-code message still counts as present.
     */
    public static BillingAddress combineDetails(
            CustomerDetailsViewModel viewModel,
            Optional<CountryItem> selectedCountry,
            Optional<StringData> address,
            Optional<StringData> postal,
            Optional<StringData> city
    ) {
        CountryItem countryItem = OptionalKt.toNullable(selectedCountry);

        IsoCode isoCode = countryItem != null ? countryItem.countryCode : null;

        StringData addressData = OptionalKt.toNullable(address);
        String streetAddress = addressData != null ? addressData.value : null;

        StringData postalCodeData = OptionalKt.toNullable(postal);
        String postalCode = postalCodeData != null ? postalCodeData.value : null;

        StringData cityData = OptionalKt.toNullable(city);
        String cityValue = cityData != null ? cityData.value : null;

        if (isoCode == null || streetAddress == null || postalCode == null || cityValue == null) {
            return null;
        } else {
            return new BillingAddress(
                    isoCode,
                    cityValue,
                    postalCode,
                    streetAddress
            );
        }
    }

    /**
     * Blank input, including whitespace only, clears the field to None; other text is stored
     * unchanged with no message.
     */
    public final void setAddress(String address) {
        Optional<StringData> result = StringsKt.isBlank(address)
                ? Optional.None.INSTANCE
                : new Optional.Some<>(new StringData(address, null));

        addressStream.onNext(result);
    }

    /**
     * Non-blank input is validated against the country selected at this moment. The result is
     * stored as is, so changing the country later does not revalidate a postal code already
     * entered.
     */
    public final void setPostalCode(String postalCode) {
        Optional<StringData> result = StringsKt.isBlank(postalCode)
                ? Optional.None.INSTANCE
                : new Optional.Some<>(new StringData(postalCode, null));

        Optional<StringData> value = result instanceof Optional.Some
                ? validate(selectedCountryStream.getValue(), postalCode)
                : Optional.None.INSTANCE;

        postalCodeStream.onNext(value);
    }

    /**
     * Finds the Country in countryItems whose code matches the selected item and, if it has a
     * postalCodePattern, checks the input against it case-insensitively. For example, with a
     * pattern of [0-9]{5}, input 1234 returns Some carrying the invalid-postal-code message, while
     * 12345 returns Some with no message. No selected country, no matching code, or no pattern all
     * pass the input through with no message.
     */
    private Optional<StringData> validate(Optional<CountryItem> optCountryItem, String postalCode) {
        CountryItem countryItem = optCountryItem != null ? OptionalKt.toNullable(optCountryItem) : null;

        // First, we find the Country object that corresponds to the country item
        // selected by the user.
        Country country = null;
        if (countryItem != null) {
            for (Country item : countryItems) {
                if (Intrinsics.areEqual(item.code, countryItem.countryCode)) {
                    country = item;
                    break;
                }
            }
        }

        // Then, we get the pattern to be used to validate the postcode
        Pattern pattern = null;
        if (country != null && country.postalCodePattern != null) {
            pattern = Pattern.compile(country.postalCodePattern, Pattern.CASE_INSENSITIVE);
        }

        // Last, we perform the validation and return a valid or invalid StringData value
        if (pattern != null) {
            // matches requires the whole input to fit the pattern, not just a substring of it.
            boolean isValid = pattern.matcher(postalCode).matches();
            if (isValid) {
                return new Optional.Some<>(new StringData(postalCode, null));
            } else {
                String message = resources.getString(R.string.bi_invalid_postal_code);
                return new Optional.Some<>(new StringData(postalCode, message));
            }
        } else {
            // we do not know which postal code pattern to use, just pass the value
            // through
            return new Optional.Some<>(new StringData(postalCode, null));
        }
    }

    /**
     * Same blank-to-None rule as setAddress.
     */
    public final void setCity(String city) {
        Optional<StringData> result = StringsKt.isBlank(city)
                ? Optional.None.INSTANCE
                : new Optional.Some<>(new StringData(city, null));

        cityStream.onNext(result);
    }

    /**
     * Blank input clears the field. Any other text is kept even when invalid, with the
     * invalid-email message passed as the second StringData argument and null when the validator
     * accepts it.
     */
    public final void setEmail(String email) {
        Optional<StringData> result = StringsKt.isBlank(email)
                ? Optional.None.INSTANCE
                : new Optional.Some<>(new StringData(
                    email,
                    emailValidator.isValidEmail(email) ? null : resources.getString(R.string.bi_invalid_email)
                ));

        emailStream.onNext(result);
    }

    /**
     * Same blank-to-None rule as setAddress.
     */
    public final void setCompanyName(String companyName) {
        Optional<StringData> result = StringsKt.isBlank(companyName)
                ? Optional.None.INSTANCE
                : new Optional.Some<>(new StringData(companyName, null));

        companyNameStream.onNext(result);
    }

    /**
     * Same blank-to-None rule as setAddress.
     */
    public final void setForAttentionOf(String forAttentionOf) {
        Optional<StringData> result = StringsKt.isBlank(forAttentionOf)
                ? Optional.None.INSTANCE
                : new Optional.Some<>(new StringData(forAttentionOf, null));

        forAttentionOfStream.onNext(result);
    }

    // Publishes the combined details and enables the next button only when they are complete
    /**
     * Hands the view model to the field combiners, which build the billing details from the form.
     */
    public static final class DetailsCombiner {
        public final CustomerDetailsViewModel this$0;

        public DetailsCombiner(CustomerDetailsViewModel viewModel) {
            this.this$0 = viewModel;
        }
    }

    /**
     * Receives every combined result. It posts the Billing, or null, to details with postValue,
     * which hands the value to the main thread, and selects the next button only for a non-null
     * Billing.
     */
    private class VetoableInputListener implements Function1<Optional<? extends Billing>, Unit> {
        @Override
        public Unit invoke(Optional<? extends Billing> it) {
            Billing billing = OptionalKt.toNullable(it);
            details.postValue(billing);
            if (billing != null) {
                nextButton.select();
            } else {
                nextButton.deselect();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * None leaves the current selection untouched rather than clearing it.
     */
    private class CountrySelectionFiller implements Function1<Optional<? extends CountryItem>, Unit> {
        @Override
        public Unit invoke(Optional<? extends CountryItem> it) {
            if (it instanceof Optional.Some) {
                CountryItem country = (CountryItem) ((Optional.Some) it).getValue();
                selectedCountryStream.onNext(new Optional.Some<>(country));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Prefills through the public setters, so stored values get the same blank handling and postal
     * code validation as typed input; None changes nothing.
     */
    private class AddressFiller implements Function1<Optional<? extends ShippingAddress.Address>, Unit> {
        @Override
        public Unit invoke(Optional<? extends ShippingAddress.Address> it) {
            if (it instanceof Optional.Some) {
                ShippingAddress.Address shippingAddress = (ShippingAddress.Address) ((Optional.Some) it).getValue();
                setAddress(shippingAddress.getStreetAddress());
                setPostalCode(shippingAddress.getPostalCode());
                setCity(shippingAddress.getCity());
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Only a Present value sets the email, and it goes through setEmail, so it gets the same
     * validation as typed input.
     */
    private class EmailFiller implements Function1<Required<? extends CustomerDetails>, Unit> {
        @Override
        public Unit invoke(Required<? extends CustomerDetails> it) {
            if (it instanceof Required.Present) {
                CustomerDetails customerDetails = (CustomerDetails) ((Required.Present) it).getValue();
                setEmail(customerDetails.email.getValue());
            }
            return Unit.INSTANCE;
        }
    }
}
