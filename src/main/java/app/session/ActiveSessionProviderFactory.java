/*
 * Supplies a new CoBrandingMspImpl on each get() call, built from five providers: preferences,
 * activity, a via source, company codes and the subscription guard.
 */
package app.session;

import app.chargecard.LanleViaSource;
import app.domain.subscription.MyActivityRepository;
import app.subscription.countries.PreferenceRepository;
import app.guard.SubscriptionGuard;
import w1.a.a;

public final class ActiveSessionProviderFactory implements a {
    public final a<PreferenceRepository> sessionRepositoryProvider;
    public final a<MyActivityRepository> userRepositoryProvider;
    public final a<LanleViaSource> stateProvider;
    public final a<CompanyCodeProvider> dataProvider;
    public final a<SubscriptionGuard> checkThreadProvider;

    public ActiveSessionProviderFactory(a<PreferenceRepository> sessionRepositoryProvider, a<MyActivityRepository> userRepositoryProvider, a<LanleViaSource> stateProvider, a<CompanyCodeProvider> dataProvider, a<SubscriptionGuard> checkThreadProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.stateProvider = stateProvider;
        this.dataProvider = dataProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        // No instance is cached. Each call reads every provider once and passes the values by
        // position, so the field order must match the CoBrandingMspImpl constructor.
        return new CoBrandingMspImpl(this.sessionRepositoryProvider.get(), this.userRepositoryProvider.get(), this.stateProvider.get(), this.dataProvider.get(), this.checkThreadProvider.get());
    }
}
