/*
 * Creates a new EstimatedPriceSettingImpl on each get() call from four providers: the preference
 * repository, the logged-in flag source, the primary-vehicle lookup and the subscription guard.
 */
package app.session;

import app.account.FlagSource;
import app.account.GetPrimaryVehicle;
import app.subscription.countries.PreferenceRepository;
import app.guard.SubscriptionGuard;
import w1.a.a;

public final class EstimatedPriceSettingFactory implements a {
    public final a<PreferenceRepository> repositoryProvider;
    public final a<FlagSource> isLoggedInProvider;
    public final a<GetPrimaryVehicle> getPrimaryVehicleProvider;
    public final a<SubscriptionGuard> checkThreadProvider;

    public EstimatedPriceSettingFactory(a<PreferenceRepository> repositoryProvider, a<FlagSource> isLoggedInProvider, a<GetPrimaryVehicle> getPrimaryVehicleProvider, a<SubscriptionGuard> checkThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.isLoggedInProvider = isLoggedInProvider;
        this.getPrimaryVehicleProvider = getPrimaryVehicleProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    /**
     * Each provider's get() runs once per call, so no dependency is shared across calls unless the
     * provider itself returns the same object.
     */
    @Override
    public Object get() {
        return new EstimatedPriceSettingImpl(this.repositoryProvider.get(), this.isLoggedInProvider.get(), this.getPrimaryVehicleProvider.get(), this.checkThreadProvider.get());
    }
}
