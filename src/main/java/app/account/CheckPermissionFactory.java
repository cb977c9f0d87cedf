/*
 * Builds a new CheckPermissionImpl on every get call from the current values of a
 * PermissionRepository provider and a SubscriptionGuard provider; nothing is cached between calls.
 */
package app.account;

import app.guard.SubscriptionGuard;
import app.subscription.countries.PermissionRepository;
import w1.a.a;

public final class CheckPermissionFactory implements a<CheckPermissionImpl> {
    public final a<PermissionRepository> repositoryProvider;
    public final a<SubscriptionGuard> checkThreadProvider;

    public CheckPermissionFactory(a<PermissionRepository> repositoryProvider, a<SubscriptionGuard> checkThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    public CheckPermissionImpl get() {
        return new CheckPermissionImpl(repositoryProvider.get(), checkThreadProvider.get());
    }
}
