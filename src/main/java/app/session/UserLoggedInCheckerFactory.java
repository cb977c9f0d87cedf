/*
 * Creates a new UserLoggedInChecker on each get() call from the user repository and the
 * subscription guard, each read once from its provider; no checker is reused between calls.
 */
package app.session;

import app.subscription.countries.UserRepository;
import app.guard.SubscriptionGuard;
import w1.a.a;

public final class UserLoggedInCheckerFactory implements a {
    public final a<UserRepository> userRepositoryProvider;
    public final a<SubscriptionGuard> checkThreadProvider;

    public UserLoggedInCheckerFactory(a<UserRepository> userRepositoryProvider, a<SubscriptionGuard> checkThreadProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        return new UserLoggedInChecker(this.userRepositoryProvider.get(), this.checkThreadProvider.get());
    }
}
