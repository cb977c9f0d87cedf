/*
 * Injection provider that builds a CountrySearchViewModel from the application, a worker
 * scheduler, the countries source and the country name lookup. Every get() creates a new view
 * model, asking each of the four providers for a value at that moment and passing them in
 * constructor order.
 */
package app.business.details;

import android.app.Application;

import app.backend.mapping.CountryNameLookup;
import app.subscription.countries.CountriesSource;

import javax.inject.Provider;

public final class PostalCodeViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<io.reactivex.Scheduler> workerProvider;
    public final Provider<CountriesSource> fetchProvider;
    public final Provider<CountryNameLookup> repositoryProvider;

    public PostalCodeViewModelFactory(Provider<Application> applicationProvider, Provider<io.reactivex.Scheduler> workerProvider, Provider<CountriesSource> fetchProvider, Provider<CountryNameLookup> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.workerProvider = workerProvider;
        this.fetchProvider = fetchProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new CountrySearchViewModel(applicationProvider.get(), workerProvider.get(), fetchProvider.get(), repositoryProvider.get());
    }
}
