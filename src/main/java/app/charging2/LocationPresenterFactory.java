/*
 * Injection provider that builds a new LocationPresenter on each get call. It calls each of its
 * fifteen providers once, in the presenter's constructor order. Holding providers instead of
 * values defers every lookup until get runs, so each provider decides for itself whether it hands
 * out shared or fresh instances.
 */
package app.charging2;

import app.charging.events.EventTracker;
import app.account.CustomerDetailsStream;
import app.account.GetPrimaryVehicle;
import app.account.GetRoute;
import app.account.FlagSource;
import app.account.RangeSetter;
import app.session.DistanceUnitSetting;
import app.lanlevia.location.LocationSource;
import app.charging.tariff.TariffMapper;
import app.booking.support.ChargeHistoryMapper;
import app.error2.ViewComposers;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LocationPresenterFactory implements Provider {
    public final Provider<EventTracker> analyticsProvider;
    /**
     * The worker and UI providers share the Scheduler type. Swapping them would still compile but
     * would run background work and UI work on the wrong schedulers, so their order in get
     * matters.
     */
    public final Provider<Scheduler> workerProvider;
    public final Provider<Scheduler> uiProvider;
    public final Provider<FlagSource> isLoggedInProvider;
    public final Provider<GetPrimaryVehicle> getPrimaryVehicleProvider;
    public final Provider<RangeSetter> setEstimatedPriceRangeProvider;
    public final Provider<CustomerDetailsStream> getEstimatedPriceRangeProvider;
    public final Provider<GetRoute> getRouteProvider;
    public final Provider<LocationSource> getLocationNotOlderThanProvider;
    public final Provider<ViewComposers> viewComposersProvider;
    public final Provider<ChargeHistoryMapper> connectorsGroupTransformerProvider;
    public final Provider<TariffMapper> detailConnectorsGroupMapperProvider;
    public final Provider<DistanceUnitSetting> distanceUnitSettingProvider;
    /**
     * The timeout and retry-delay providers share the Long type, so the compiler cannot catch a
     * swap either; both values are unboxed in get.
     */
    public final Provider<Long> timeoutProvider;
    public final Provider<Long> retryDelayProvider;

    /**
     * Providers are stored without null checks, so a null provider fails only when get is called.
     */
    public LocationPresenterFactory(Provider<EventTracker> analyticsProvider, Provider<Scheduler> workerProvider,
            Provider<Scheduler> uiProvider, Provider<FlagSource> isLoggedInProvider,
            Provider<GetPrimaryVehicle> getPrimaryVehicleProvider,
            Provider<RangeSetter> setEstimatedPriceRangeProvider,
            Provider<CustomerDetailsStream> getEstimatedPriceRangeProvider, Provider<GetRoute> getRouteProvider,
            Provider<LocationSource> getLocationNotOlderThanProvider,
            Provider<ViewComposers> viewComposersProvider,
            Provider<ChargeHistoryMapper> connectorsGroupTransformerProvider,
            Provider<TariffMapper> detailConnectorsGroupMapperProvider,
            Provider<DistanceUnitSetting> distanceUnitSettingProvider, Provider<Long> timeoutProvider,
            Provider<Long> retryDelayProvider) {
        this.analyticsProvider = analyticsProvider;
        this.workerProvider = workerProvider;
        this.uiProvider = uiProvider;
        this.isLoggedInProvider = isLoggedInProvider;
        this.getPrimaryVehicleProvider = getPrimaryVehicleProvider;
        this.setEstimatedPriceRangeProvider = setEstimatedPriceRangeProvider;
        this.getEstimatedPriceRangeProvider = getEstimatedPriceRangeProvider;
        this.getRouteProvider = getRouteProvider;
        this.getLocationNotOlderThanProvider = getLocationNotOlderThanProvider;
        this.viewComposersProvider = viewComposersProvider;
        this.connectorsGroupTransformerProvider = connectorsGroupTransformerProvider;
        this.detailConnectorsGroupMapperProvider = detailConnectorsGroupMapperProvider;
        this.distanceUnitSettingProvider = distanceUnitSettingProvider;
        this.timeoutProvider = timeoutProvider;
        this.retryDelayProvider = retryDelayProvider;
    }

    @Override
    public Object get() {
        // Each call builds a separate presenter with its own relays and disposables. A null from
        // either Long provider throws NullPointerException on unboxing.
        return new LocationPresenter(this.analyticsProvider.get(), this.workerProvider.get(), this.uiProvider.get(),
                this.isLoggedInProvider.get(), this.getPrimaryVehicleProvider.get(),
                this.setEstimatedPriceRangeProvider.get(), this.getEstimatedPriceRangeProvider.get(),
                this.getRouteProvider.get(), this.getLocationNotOlderThanProvider.get(),
                this.viewComposersProvider.get(), this.connectorsGroupTransformerProvider.get(),
                this.detailConnectorsGroupMapperProvider.get(), this.distanceUnitSettingProvider.get(),
                this.timeoutProvider.get().longValue(), this.retryDelayProvider.get().longValue());
    }
}
