/*
 * Creates a new SelectedMspImpl on each get call from four injected sources: the preference
 * repository, the LanleViaSource, the company-code provider and the SubscriptionGuard. Nothing is
 * cached, so every call reads each source again. The arguments are passed positionally, so their
 * order must match SelectedMspImpl's constructor.
 */
package app.session;

import app.chargecard.LanleViaSource;
import app.guard.SubscriptionGuard;
import app.subscription.countries.PreferenceRepository;

public final class SelectedMspFactory implements w1.a.a {

    public final w1.a.a<PreferenceRepository> preferenceRepositoryProvider;

    public final w1.a.a<LanleViaSource> lanleViaSourceProvider;

    public final w1.a.a<CompanyCodeProvider> companyCodeProviderProvider;

    public final w1.a.a<SubscriptionGuard> checkThreadProvider;

    public SelectedMspFactory(w1.a.a<PreferenceRepository> preferenceRepositoryProvider, w1.a.a<LanleViaSource> lanleViaSourceProvider, w1.a.a<CompanyCodeProvider> companyCodeProviderProvider, w1.a.a<SubscriptionGuard> checkThreadProvider) {
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
        this.lanleViaSourceProvider = lanleViaSourceProvider;
        this.companyCodeProviderProvider = companyCodeProviderProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override // w1.a.a
    public Object get() {
        return new SelectedMspImpl(this.preferenceRepositoryProvider.get(), this.lanleViaSourceProvider.get(), this.companyCodeProviderProvider.get(), this.checkThreadProvider.get());
    }
}
