/*
 * Builds a RegistrationUseCaseImpl on each get call from the held UserRepository and
 * SubscriptionGuard.
 */
package app.account;

import app.guard.SubscriptionGuard;
import app.subscription.countries.UserRepository;

import w1.a.a;

public final class RegistrationUseCaseFactory implements a {
    public final a<SubscriptionGuard> checkThreadProvider;
    public final a<UserRepository> userRepositoryProvider;

    public RegistrationUseCaseFactory(a<UserRepository> userRepositoryProvider, a<SubscriptionGuard> checkThreadProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the constructor order: repository first, then guard.
        return new RegistrationUseCaseImpl(this.userRepositoryProvider.get(), this.checkThreadProvider.get());
    }
}
