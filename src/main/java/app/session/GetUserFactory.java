/*
 * Builds a new GetUserImpl on every get() call from the current results of the user repository,
 * customer details repository and subscription guard providers. The delegate providers are
 * resolved only then, not at construction.
 */
package app.session;

import app.guard.SubscriptionGuard;
import app.subscription.countries.CustomerDetailsRepository;
import app.subscription.countries.UserRepository;
import javax.inject.Provider;

/**
 * Creates {@link GetUserImpl} instances.
 */
public final class GetUserFactory implements Provider {
    public final Provider<UserRepository> userRepository;
    public final Provider<CustomerDetailsRepository> customerDetailsRepository;
    public final Provider<SubscriptionGuard> checkThread;

    public GetUserFactory(Provider<UserRepository> userRepository,
            Provider<CustomerDetailsRepository> customerDetailsRepository, Provider<SubscriptionGuard> checkThread) {
        this.userRepository = userRepository;
        this.customerDetailsRepository = customerDetailsRepository;
        this.checkThread = checkThread;
    }

    @Override
    public Object get() {
        // Argument order follows the GetUserImpl constructor: user repository, then customer
        // details repository, then guard.
        return new GetUserImpl(userRepository.get(), customerDetailsRepository.get(), checkThread.get());
    }
}
