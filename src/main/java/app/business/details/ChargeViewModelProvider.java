/*
 * Factory that builds a CheckoutViewModel from eight injected providers. The constructor only
 * stores the providers; each dependency is read from its provider inside get(), so nothing is
 * resolved until a view model is asked for, and every get() call builds a new view model.
 */
package app.business.details;

import android.app.AlarmManager;
import android.app.Application;
import app.charging.events.EventTracker;
import app.backend.mapping.CountryNameLookup;
import app.chargecard.OrderChargeProduct;
import app.subscription.countries.CountriesSource;
import app.subscription.countries.CustomerDetailsRepository;

public final class ChargeViewModelProvider implements w1.a.a<CheckoutViewModel> {
    public final w1.a.a<Application> applicationProvider;
    public final w1.a.a<io.reactivex.Scheduler> workerProvider;
    public final w1.a.a<CustomerDetailsRepository> customerDetailsRepositoryProvider;
    public final w1.a.a<CountriesSource> countriesSourceProvider;
    public final w1.a.a<CountryNameLookup> countryNameLookupProvider;
    public final w1.a.a<OrderChargeProduct> orderChargeProductProvider;
    public final w1.a.a<EventTracker> eventTrackerProvider;
    public final w1.a.a<AlarmManager> alarmManagerProvider;

    public ChargeViewModelProvider(w1.a.a<Application> applicationProvider, w1.a.a<io.reactivex.Scheduler> workerProvider, w1.a.a<CustomerDetailsRepository> customerDetailsRepositoryProvider, w1.a.a<CountriesSource> countriesSourceProvider, w1.a.a<CountryNameLookup> countryNameLookupProvider, w1.a.a<OrderChargeProduct> orderChargeProductProvider, w1.a.a<EventTracker> eventTrackerProvider, w1.a.a<AlarmManager> alarmManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.workerProvider = workerProvider;
        this.customerDetailsRepositoryProvider = customerDetailsRepositoryProvider;
        this.countriesSourceProvider = countriesSourceProvider;
        this.countryNameLookupProvider = countryNameLookupProvider;
        this.orderChargeProductProvider = orderChargeProductProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.alarmManagerProvider = alarmManagerProvider;
    }

    @Override
    public CheckoutViewModel get() {
        // Arguments follow the CheckoutViewModel constructor order: application, worker scheduler,
        // customer details repository, countries source, country name lookup, order product, event
        // tracker, alarm manager. Adding a dependency means a new field, a constructor parameter
        // and an argument here in the matching position.
        return new CheckoutViewModel(this.applicationProvider.get(), this.workerProvider.get(), this.customerDetailsRepositoryProvider.get(), this.countriesSourceProvider.get(), this.countryNameLookupProvider.get(), this.orderChargeProductProvider.get(), this.eventTrackerProvider.get(), this.alarmManagerProvider.get());
    }
}
