/*
 * Builds a new CompanyCodeUpdaterImpl on each get() and takes the share repository and the
 * customer details repository from their providers.
 */
package app.session;

import app.subscription.countries.CustomerDetailsRepository;
import app.subscription.countries.ShareRepository;

public final class CompanyCodeUpdaterFactory implements w1.a.a {
    public final w1.a.a<ShareRepository> userCompanyCodeRepositoryProvider;
    public final w1.a.a<CustomerDetailsRepository> customerDetailsRepositoryProvider;

    public CompanyCodeUpdaterFactory(w1.a.a<ShareRepository> userCompanyCodeRepositoryProvider, w1.a.a<CustomerDetailsRepository> customerDetailsRepositoryProvider) {
        this.userCompanyCodeRepositoryProvider = userCompanyCodeRepositoryProvider;
        this.customerDetailsRepositoryProvider = customerDetailsRepositoryProvider;
    }

    @Override
    public Object get() {
        // Both providers are queried on every call, so two instances hold the same repositories
        // only when the providers return the same objects.
        return new CompanyCodeUpdaterImpl(userCompanyCodeRepositoryProvider.get(), customerDetailsRepositoryProvider.get());
    }
}
