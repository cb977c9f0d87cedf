package app.charging2;

import app.analytics.Analytics;
import app.domain.usecase.GetEstimatedPriceRange;
import app.account.GetPrimaryVehicle;
import app.account.GetRoute;
import app.domain.usecase.IsLoggedIn;
import app.domain.usecase.SetEstimatedPriceRange;
import app.session.DistanceUnitSetting;
import app.presentation.location.GetLocationNotOlderThan;
import app.charging.tariff.TariffMapper;
import app.presentation.transformer.ConnectorsGroupTransformer;
import app.rx.ViewComposerRegistry;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a new LocationPresenter on every get call, reading each provider at that moment.
 */
public final class LocationPresenterFactory implements Provider {
    public final Provider<Analytics> analyticsProvider;
    public final Provider<Scheduler> workerProvider;
    public final Provider<Scheduler> uiProvider;
    public final Provider<IsLoggedIn> isLoggedInProvider;
    public final Provider<GetPrimaryVehicle> getPrimaryVehicleProvider;
    public final Provider<SetEstimatedPriceRange> setEstimatedPriceRangeProvider;
    public final Provider<GetEstimatedPriceRange> getEstimatedPriceRangeProvider;
    public final Provider<GetRoute> getRouteProvider;
    public final Provider<GetLocationNotOlderThan> getLocationNotOlderThanProvider;
    public final Provider<ViewComposerRegistry> viewComposersProvider;
    public final Provider<ConnectorsGroupTransformer> connectorsGroupTransformerProvider;
    public final Provider<TariffMapper> detailConnectorsGroupMapperProvider;
    public final Provider<DistanceUnitSetting> distanceUnitSettingProvider;
    /**
     * The two Long providers must give non-null values, since they are unboxed to millisecond
     * longs.
     */
    public final Provider<Long> timeoutProvider;
    public final Provider<Long> retryDelayProvider;

    public LocationPresenterFactory(Provider<Analytics> analyticsProvider, Provider<Scheduler> workerProvider,
            Provider<Scheduler> uiProvider, Provider<IsLoggedIn> isLoggedInProvider,
            Provider<GetPrimaryVehicle> getPrimaryVehicleProvider,
            Provider<SetEstimatedPriceRange> setEstimatedPriceRangeProvider,
            Provider<GetEstimatedPriceRange> getEstimatedPriceRangeProvider, Provider<GetRoute> getRouteProvider,
            Provider<GetLocationNotOlderThan> getLocationNotOlderThanProvider,
            Provider<ViewComposerRegistry> viewComposersProvider,
            Provider<ConnectorsGroupTransformer> connectorsGroupTransformerProvider,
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
        // Arguments follow the constructor order exactly; the two schedulers share a type, so
        // swapping them would still compile.
        return new LocationPresenter(this.analyticsProvider.get(), this.workerProvider.get(), this.uiProvider.get(),
                this.isLoggedInProvider.get(), this.getPrimaryVehicleProvider.get(),
                this.setEstimatedPriceRangeProvider.get(), this.getEstimatedPriceRangeProvider.get(),
                this.getRouteProvider.get(), this.getLocationNotOlderThanProvider.get(),
                this.viewComposersProvider.get(), this.connectorsGroupTransformerProvider.get(),
                this.detailConnectorsGroupMapperProvider.get(), this.distanceUnitSettingProvider.get(),
                this.timeoutProvider.get().longValue(), this.retryDelayProvider.get().longValue());
    }
}
