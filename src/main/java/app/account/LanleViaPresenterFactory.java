/*
 * Builds a PermissionObtainerImpl from the held LanleViaRepository and SubscriptionGuard. It
 * creates a new instance on each get call.
 */
package app.account;

import app.guard.SubscriptionGuard;
import app.subscription.countries.LanleViaRepository;

import w1.a.a;

public final class LanleViaPresenterFactory implements a {
    public final a<SubscriptionGuard> checkThreadProvider;
    public final a<LanleViaRepository> repositoryProvider;

    public LanleViaPresenterFactory(a<LanleViaRepository> repositoryProvider, a<SubscriptionGuard> checkThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        // The repository is passed before the guard, in the order the constructor takes them.
        return new PermissionObtainerImpl(this.repositoryProvider.get(), this.checkThreadProvider.get());
    }
}
