/*
 * Supplies IsAddVehicleExplained instances built from a vehicle list stream provider and a thread
 * guard.
 */
package app.session;

import app.account.ListStreamProvider;
import app.guard.SubscriptionGuard;

/**
 * Each get() builds a new IsAddVehicleExplained and resolves both providers at call time.
 */
public final class MyVehiclesUseCaseFactory implements w1.a.a {
    /**
     * Provider of the ListStreamProvider that is passed first to IsAddVehicleExplained.
     */
    public final w1.a.a<ListStreamProvider> myVehiclesProvider;
    public final w1.a.a<SubscriptionGuard> checkThreadProvider;

    public MyVehiclesUseCaseFactory(
            w1.a.a<ListStreamProvider> myVehiclesProvider,
            w1.a.a<SubscriptionGuard> checkThreadProvider
    ) {
        this.myVehiclesProvider = myVehiclesProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached here, so a caller that needs one shared instance must keep the result
        // itself.
        return new IsAddVehicleExplained(myVehiclesProvider.get(), checkThreadProvider.get());
    }
}
