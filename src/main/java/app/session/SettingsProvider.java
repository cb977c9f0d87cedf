/*
 * Factory that hands out SelectPrimaryVehicleImpl objects and keeps no instance between calls.
 */
package app.session;

import app.subscription.countries.PreferenceRepository;
import app.guard.SubscriptionGuard;

/**
 * Builds a SelectPrimaryVehicleImpl with fresh dependencies from the providers on each get call.
 */
public final class SettingsProvider implements w1.a.a {
    /**
     * Despite its name, this field holds the provider of the PreferenceRepository that becomes the
     * first constructor argument of SelectPrimaryVehicleImpl.
     */
    public final w1.a.a<PreferenceRepository> settingsProvider;
    public final w1.a.a<SubscriptionGuard> checkThreadProvider;

    public SettingsProvider(w1.a.a<PreferenceRepository> settingsProvider, w1.a.a<SubscriptionGuard> checkThreadProvider) {
        this.settingsProvider = settingsProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        return new SelectPrimaryVehicleImpl(this.settingsProvider.get(), this.checkThreadProvider.get());
    }
}
