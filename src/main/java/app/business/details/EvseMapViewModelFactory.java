/*
 * Injection provider that builds an EvseMapViewModel from nine dependency providers. Each get()
 * asks every provider for a value at that moment and passes them in, so each call creates a new
 * view model. Whether the dependencies are shared between view models depends on how each provider
 * is scoped.
 */
package app.business.details;

import android.app.Application;

import app.account.ItemsSource;
import app.account.LocationStream;
import app.account.PermissionChecker;
import app.account.SetFavouritesUseCase;
import app.charging.events.EventTracker;
import app.charging.flow.LocationStreamSubscriber;
import app.error2.ViewComposers;

import javax.inject.Provider;

public final class EvseMapViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<io.reactivex.Scheduler> workerProvider;
    public final Provider<PermissionChecker> checkPermissionProvider;
    public final Provider<LocationStream> userLocationProvider;
    public final Provider<ItemsSource> favouritesProvider;
    public final Provider<SetFavouritesUseCase> setFavouritesProvider;
    public final Provider<ViewComposers> viewComposersProvider;
    public final Provider<LocationStreamSubscriber> showLocationsProvider;
    public final Provider<EventTracker> analyticsProvider;

    /**
     * The constructor only stores the providers and queries none of them, so creating the factory
     * builds no dependency.
     */
    public EvseMapViewModelFactory(Provider<Application> applicationProvider, Provider<io.reactivex.Scheduler> workerProvider, Provider<PermissionChecker> checkPermissionProvider, Provider<LocationStream> userLocationProvider, Provider<ItemsSource> favouritesProvider, Provider<SetFavouritesUseCase> setFavouritesProvider, Provider<ViewComposers> viewComposersProvider, Provider<LocationStreamSubscriber> showLocationsProvider, Provider<EventTracker> analyticsProvider) {
        this.applicationProvider = applicationProvider;
        this.workerProvider = workerProvider;
        this.checkPermissionProvider = checkPermissionProvider;
        this.userLocationProvider = userLocationProvider;
        this.favouritesProvider = favouritesProvider;
        this.setFavouritesProvider = setFavouritesProvider;
        this.viewComposersProvider = viewComposersProvider;
        this.showLocationsProvider = showLocationsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        // The arguments are passed by position. Adding a dependency therefore needs a provider
        // field, a constructor parameter and an argument here, placed where EvseMapViewModel's
        // constructor expects it.
        return new EvseMapViewModel(applicationProvider.get(), workerProvider.get(), checkPermissionProvider.get(), userLocationProvider.get(), favouritesProvider.get(), setFavouritesProvider.get(), viewComposersProvider.get(), showLocationsProvider.get(), analyticsProvider.get());
    }
}
