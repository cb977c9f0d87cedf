/*
 * Supplies GetSessionHistory instances from three providers.
 */
package app.session;

import app.subscription.countries.CustomerDetailsRepository;
import app.repository.SessionHistoryRepository;
import app.guard.SubscriptionGuard;

public final class GetSessionHistoryProvider implements w1.a.a {
    public final w1.a.a<CustomerDetailsRepository> customerDetailsRepositoryProvider;
    public final w1.a.a<SessionHistoryRepository> sessionHistoryRepositoryProvider;
    public final w1.a.a<SubscriptionGuard> checkThreadProvider;

    public GetSessionHistoryProvider(w1.a.a<CustomerDetailsRepository> customerDetailsRepositoryProvider, w1.a.a<SessionHistoryRepository> sessionHistoryRepositoryProvider, w1.a.a<SubscriptionGuard> checkThreadProvider) {
        this.customerDetailsRepositoryProvider = customerDetailsRepositoryProvider;
        this.sessionHistoryRepositoryProvider = sessionHistoryRepositoryProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    /**
     * Each call reads the customer-details repository, session-history repository and guard from
     * their providers at that moment and returns a new GetSessionHistory. This class shares no
     * instance between calls.
     */
    @Override
    public Object get() {
        return new GetSessionHistory(this.customerDetailsRepositoryProvider.get(), this.sessionHistoryRepositoryProvider.get(), this.checkThreadProvider.get());
    }
}
