/*
 * Builds a new GetCompanyCode on every get() call. Both repository providers are resolved only at
 * that moment, so each instance receives whatever the injected providers return then. Nothing is
 * cached here.
 */
package app.session;

import app.subscription.countries.CustomerDetailsRepository;
import app.subscription.countries.CompanyCodeUserRepository;
import javax.inject.Provider;

/**
 * Creates {@link GetCompanyCode}.
 */
public final class CompanyCodeFactory implements Provider {
    public final Provider<CompanyCodeUserRepository> userCompanyCodeRepository;
    public final Provider<CustomerDetailsRepository> customerDetailsRepository;

    public CompanyCodeFactory(Provider<CompanyCodeUserRepository> userCompanyCodeRepository,
            Provider<CustomerDetailsRepository> customerDetailsRepository) {
        this.userCompanyCodeRepository = userCompanyCodeRepository;
        this.customerDetailsRepository = customerDetailsRepository;
    }

    @Override
    public Object get() {
        // The user company-code repository is passed first and customer details second, matching
        // the GetCompanyCode constructor order.
        return new GetCompanyCode(userCompanyCodeRepository.get(), customerDetailsRepository.get());
    }
}
