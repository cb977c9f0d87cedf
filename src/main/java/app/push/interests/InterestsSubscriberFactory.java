/*
 * Builds InterestsSubscriberImpl instances for injection. Each get() call asks both injected
 * sources for their current repository and returns a new subscriber, so one instance is shared
 * only if a caller keeps it.
 */
package app.push.interests;

import app.subscription.countries.PushTokenRepository;
import app.subscription.countries.SubscriptionRepository;

public final class InterestsSubscriberFactory implements w1.a.a {
    public final w1.a.a<PushTokenRepository> pushTokenRepositoryProvider;
    public final w1.a.a<SubscriptionRepository> subscriptionRepositoryProvider;

    public InterestsSubscriberFactory(w1.a.a<PushTokenRepository> pushTokenRepositoryProvider, w1.a.a<SubscriptionRepository> subscriptionRepositoryProvider) {
        this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    }

    @Override
    public Object get() {
        return new InterestsSubscriberImpl(this.pushTokenRepositoryProvider.get(), this.subscriptionRepositoryProvider.get());
    }
}
