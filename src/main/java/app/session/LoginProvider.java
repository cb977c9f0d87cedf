/*
 * Supplies Login instances from five providers, either through the constructor or the static
 * create factory. Each get call asks every provider for its current value and builds a new Login.
 * Login reads StrictFlags.enabled and the shared logger itself, so those two are not among the
 * injected values.
 */
package app.session;

import app.account.CardsChangeSource;
import app.account.SyncCompletables;
import app.repository.PushTokenRepository;
import app.subscription.countries.UserRepository;
import app.guard.SubscriptionGuard;

public final class LoginProvider implements w1.a.a {
    public final w1.a.a<SyncCompletables> logoutProvider;
    public final w1.a.a<UserRepository> userRepositoryProvider;
    public final w1.a.a<PushTokenRepository> pushTokenRepositoryProvider;
    public final w1.a.a<SubscriptionGuard> checkThreadProvider;
    public final w1.a.a<CardsChangeSource> userPropertiesTrackerProvider;

    public LoginProvider(w1.a.a<SyncCompletables> logoutProvider, w1.a.a<UserRepository> userRepositoryProvider, w1.a.a<PushTokenRepository> pushTokenRepositoryProvider, w1.a.a<SubscriptionGuard> checkThreadProvider, w1.a.a<CardsChangeSource> userPropertiesTrackerProvider) {
        this.logoutProvider = logoutProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
        this.checkThreadProvider = checkThreadProvider;
        this.userPropertiesTrackerProvider = userPropertiesTrackerProvider;
    }

    /**
     * Nothing is cached, so two calls produce two Login objects, each with its own
     * pushTokenEnabled snapshot taken at construction.
     */
    @Override
    public Object get() {
        return new Login(this.logoutProvider.get(), this.userRepositoryProvider.get(), this.pushTokenRepositoryProvider.get(), this.checkThreadProvider.get(), this.userPropertiesTrackerProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same five providers in the same order; it
     * adds no checks.
     */
    public static LoginProvider create(w1.a.a<SyncCompletables> logoutProvider, w1.a.a<UserRepository> userRepositoryProvider, w1.a.a<PushTokenRepository> pushTokenRepositoryProvider, w1.a.a<SubscriptionGuard> checkThreadProvider, w1.a.a<CardsChangeSource> userPropertiesTrackerProvider) {
        return new LoginProvider(logoutProvider, userRepositoryProvider, pushTokenRepositoryProvider, checkThreadProvider, userPropertiesTrackerProvider);
    }
}
