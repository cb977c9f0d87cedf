/*
 * Reports availability as a Boolean stream derived from the customer's details. observeAvailable
 * takes only the first customer-details value and fails if that stream completes empty. It then
 * switches to the Observable built by CheckCompanyCodeFlatMap, which receives this checker and
 * through it both repositories.
 */
package app.session;

import app.subscription.countries.CustomerDetailsRepository;
import app.subscription.countries.CompanyCodeUserRepository;
import io.reactivex.Observable;
import x1.m.b.i;

public final class CompanyUserChecker implements AvailabilitySource {
    public final CustomerDetailsRepository customerDetailsRepository;
    public final CompanyCodeUserRepository userCompanyCodeRepository;

    public CompanyUserChecker(CompanyCodeUserRepository userCompanyCodeRepository, CustomerDetailsRepository customerDetailsRepository) {
        i.d(userCompanyCodeRepository, "userCompanyCodeRepository");
        i.d(customerDetailsRepository, "customerDetailsRepository");
        this.userCompanyCodeRepository = userCompanyCodeRepository;
        this.customerDetailsRepository = customerDetailsRepository;
    }

    @Override
    public Observable<Boolean> observeAvailable() {
        // firstOrError ends the subscription after one value, so later customer-details emissions
        // have no effect.
        Observable<Boolean> observable = this.customerDetailsRepository.observeCustomerDetails().firstOrError().flatMapObservable(new CheckCompanyCodeFlatMap(this));
        i.c(observable, "customerDetailsRepositor\u2026          }\n            }");
        return observable;
    }
}
