/*
 * Creates an EstimatesRepository from five injected providers, one for each constructor argument,
 * passed in the constructor's order.
 */
package app.booking.support;

import app.account.EstimateSession;
import app.account.GetPrimaryVehicle;
import app.account.UserInfoStream;
import app.filter.domain.FilterStream;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EstimatesRepositoryFactory implements Provider {
    /**
     * The fields supply, in order, the worker scheduler, the filter stream, the primary-vehicle
     * lookup, the estimated-price setting stream and the estimate session.
     */
    public final Provider<Scheduler> workerProvider;
    public final Provider<FilterStream> filterProvider;
    public final Provider<GetPrimaryVehicle> primaryVehicleProvider;
    public final Provider<UserInfoStream> estimatedPriceSettingProvider;
    public final Provider<EstimateSession> estimateSessionProvider;

    public EstimatesRepositoryFactory(Provider<Scheduler> workerProvider,
                                      Provider<FilterStream> filterProvider,
                                      Provider<GetPrimaryVehicle> primaryVehicleProvider,
                                      Provider<UserInfoStream> estimatedPriceSettingProvider,
                                      Provider<EstimateSession> estimateSessionProvider) {
        this.workerProvider = workerProvider;
        this.filterProvider = filterProvider;
        this.primaryVehicleProvider = primaryVehicleProvider;
        this.estimatedPriceSettingProvider = estimatedPriceSettingProvider;
        this.estimateSessionProvider = estimateSessionProvider;
    }

    /**
     * Every get call resolves each provider anew and builds a fresh repository, so instances are
     * shared only where the providers themselves return shared objects.
     */
    @Override
    public EstimatesRepository get() {
        return new EstimatesRepository(workerProvider.get(),
            filterProvider.get(),
            primaryVehicleProvider.get(),
            estimatedPriceSettingProvider.get(),
            estimateSessionProvider.get());
    }
}
