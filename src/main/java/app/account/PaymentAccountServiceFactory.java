/*
 * Builds a new PasswordInteractor on every get call from four providers. It passes their values in
 * constructor order: UserRepository, IssueRepository, BackoffFactory, then SubscriptionGuard.
 */
package app.account;

import app.guard.SubscriptionGuard;
import app.retry.backoff.BackoffFactory;
import app.subscription.countries.UserRepository;
import w1.a.a;

public final class PaymentAccountServiceFactory implements a<PasswordInteractor> {
    public final a<UserRepository> customerDetailsRepository;
    /**
     * This field supplies the IssueRepository, which is the second constructor argument; the next
     * field supplies the BackoffFactory.
     */
    public final a<IssueRepository> checkThread;
    public final a<BackoffFactory> schedulersProvider;
    public final a<SubscriptionGuard> checkThreadProvider;

    public PaymentAccountServiceFactory(a<UserRepository> customerDetailsRepository, a<IssueRepository> checkThread, a<BackoffFactory> schedulersProvider, a<SubscriptionGuard> checkThreadProvider) {
        this.customerDetailsRepository = customerDetailsRepository;
        this.checkThread = checkThread;
        this.schedulersProvider = schedulersProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    public PasswordInteractor get() {
        return new PasswordInteractor(customerDetailsRepository.get(), checkThread.get(), schedulersProvider.get(), checkThreadProvider.get());
    }
}
