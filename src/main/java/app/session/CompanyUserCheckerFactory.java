/*
 * Creates a new CompanyUserChecker on each get() call. The company-code user repository is passed
 * first and the customer-details repository second, matching the constructor's parameter order,
 * which is the reverse of the checker's field order.
 */
package app.session;

import app.subscription.countries.CustomerDetailsRepository;
import app.subscription.countries.CompanyCodeUserRepository;
import w1.a.a;

public final class CompanyUserCheckerFactory implements a {
    public final a<CompanyCodeUserRepository> userCompanyCodeRepositoryProvider;
    public final a<CustomerDetailsRepository> customerDetailsRepositoryProvider;

    public CompanyUserCheckerFactory(a<CompanyCodeUserRepository> userCompanyCodeRepositoryProvider, a<CustomerDetailsRepository> customerDetailsRepositoryProvider) {
        this.userCompanyCodeRepositoryProvider = userCompanyCodeRepositoryProvider;
        this.customerDetailsRepositoryProvider = customerDetailsRepositoryProvider;
    }

    @Override
    public Object get() {
        return new CompanyUserChecker(this.userCompanyCodeRepositoryProvider.get(), this.customerDetailsRepositoryProvider.get());
    }
}
