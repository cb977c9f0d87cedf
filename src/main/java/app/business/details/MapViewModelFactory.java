/*
 * Builds a MapViewModel on every get, resolving each of its sixteen providers at that moment and
 * passing them by position. The two Long providers are unboxed into the timeout and polling
 * values, and the two Scheduler providers supply the worker and UI schedulers. Every other value
 * passes through as provided, so the order of arguments in get must match the MapViewModel
 * constructor.
 */
package app.business.details;

import android.app.Application;

import app.account.GetRoute;
import app.account.LocationStream;
import app.account.NearbySearchSource;
import app.account.PermissionChecker;
import app.account.RangeSource;
import app.backend.mapping.CoordinatesToLatLng;
import app.backend.mapping.LatLngToCoordinatesFunction;
import app.charging.model.LocationIdSource;
import app.charging.model.PlaceSource;
import app.charging.tariff.ChargePointMapper;
import app.filter.domain.FilterStream;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MapViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    /**
     * The timeout and polling values have the same Long type, so swapping them would still
     * compile. Only the order of arguments ties each value to its constructor slot.
     */
    public final Provider<Long> timeoutMillisProvider;
    public final Provider<Long> pollingMillisProvider;
    /**
     * The worker and UI schedulers are likewise told apart only by their position.
     */
    public final Provider<Scheduler> workerSchedulerProvider;
    public final Provider<Scheduler> uiSchedulerProvider;
    public final Provider<PermissionChecker> checkPermissionProvider;
    public final Provider<LocationStream> locationStreamProvider;
    public final Provider<GetRoute> getRouteProvider;
    public final Provider<FilterStream> filterProvider;
    public final Provider<NearbySearchSource> nearbySearchProvider;
    public final Provider<RangeSource> rangeProvider;
    public final Provider<LatLngToCoordinatesFunction> toCoordinatesProvider;
    public final Provider<CoordinatesToLatLng> toLatLngProvider;
    public final Provider<ChargePointMapper> chargePointMapperProvider;
    public final Provider<LocationIdSource> locationIdProvider;
    public final Provider<PlaceSource> placeProvider;

    /**
     * The constructor only stores the providers. Nothing is resolved until get, so each provider's
     * own scope decides whether view models share an instance.
     */
    public MapViewModelFactory(Provider<Application> applicationProvider, Provider<Long> timeoutMillisProvider,
            Provider<Long> pollingMillisProvider, Provider<Scheduler> workerSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider, Provider<PermissionChecker> checkPermissionProvider,
            Provider<LocationStream> locationStreamProvider, Provider<GetRoute> getRouteProvider,
            Provider<FilterStream> filterProvider, Provider<NearbySearchSource> nearbySearchProvider,
            Provider<RangeSource> rangeProvider, Provider<LatLngToCoordinatesFunction> toCoordinatesProvider,
            Provider<CoordinatesToLatLng> toLatLngProvider, Provider<ChargePointMapper> chargePointMapperProvider,
            Provider<LocationIdSource> locationIdProvider, Provider<PlaceSource> placeProvider) {
        this.applicationProvider = applicationProvider;
        this.timeoutMillisProvider = timeoutMillisProvider;
        this.pollingMillisProvider = pollingMillisProvider;
        this.workerSchedulerProvider = workerSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.checkPermissionProvider = checkPermissionProvider;
        this.locationStreamProvider = locationStreamProvider;
        this.getRouteProvider = getRouteProvider;
        this.filterProvider = filterProvider;
        this.nearbySearchProvider = nearbySearchProvider;
        this.rangeProvider = rangeProvider;
        this.toCoordinatesProvider = toCoordinatesProvider;
        this.toLatLngProvider = toLatLngProvider;
        this.chargePointMapperProvider = chargePointMapperProvider;
        this.locationIdProvider = locationIdProvider;
        this.placeProvider = placeProvider;
    }

    @Override
    public Object get() {
        return new MapViewModel(applicationProvider.get(),
                timeoutMillisProvider.get().longValue(),
                pollingMillisProvider.get().longValue(),
                workerSchedulerProvider.get(),
                uiSchedulerProvider.get(),
                checkPermissionProvider.get(),
                locationStreamProvider.get(),
                getRouteProvider.get(),
                filterProvider.get(),
                nearbySearchProvider.get(),
                rangeProvider.get(),
                toCoordinatesProvider.get(),
                toLatLngProvider.get(),
                chargePointMapperProvider.get(),
                locationIdProvider.get(),
                placeProvider.get());
    }
}
