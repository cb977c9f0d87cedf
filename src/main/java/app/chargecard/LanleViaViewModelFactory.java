/*
 * Injection provider that builds a SelectedChargeCardImpl, a new one on every get(), from five
 * dependencies read from their providers at that moment. The field names do not match their types:
 * lanleViaProvider supplies a PreferenceRepository, analyticsProvider a ProviderSource and
 * settingsProvider a CardsChangeSource, so go by type when changing the wiring.
 */
package app.chargecard;

import app.charging.events.ProviderSource;
import app.account.CardsChangeSource;
import app.subscription.countries.PreferenceRepository;
import app.guard.SubscriptionGuard;

import javax.inject.Provider;

public final class LanleViaViewModelFactory implements Provider {
    public final Provider<PreferenceRepository> lanleViaProvider;
    public final Provider<LanleViaSource> lanleViaSourceProvider;
    public final Provider<ProviderSource> analyticsProvider;
    public final Provider<SubscriptionGuard> checkThreadProvider;
    public final Provider<CardsChangeSource> settingsProvider;

    public LanleViaViewModelFactory(Provider<PreferenceRepository> lanleViaProvider, Provider<LanleViaSource> lanleViaSourceProvider, Provider<ProviderSource> analyticsProvider, Provider<SubscriptionGuard> checkThreadProvider, Provider<CardsChangeSource> settingsProvider) {
        this.lanleViaProvider = lanleViaProvider;
        this.lanleViaSourceProvider = lanleViaSourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.checkThreadProvider = checkThreadProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Static factory with the same parameters and order as the constructor; it adds no caching or
     * checks.
     */
    public static LanleViaViewModelFactory create(Provider<PreferenceRepository> lanleViaProvider, Provider<LanleViaSource> lanleViaSourceProvider, Provider<ProviderSource> analyticsProvider, Provider<SubscriptionGuard> checkThreadProvider, Provider<CardsChangeSource> settingsProvider) {
        return new LanleViaViewModelFactory(lanleViaProvider, lanleViaSourceProvider, analyticsProvider, checkThreadProvider, settingsProvider);
    }

    @Override
    public Object get() {
        // Arguments reach SelectedChargeCardImpl in the order preferences, token source,
        // ProviderSource, guard, CardsChangeSource.
        return new SelectedChargeCardImpl(this.lanleViaProvider.get(), this.lanleViaSourceProvider.get(), this.analyticsProvider.get(), this.checkThreadProvider.get(), this.settingsProvider.get());
    }
}
