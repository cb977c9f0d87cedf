/*
 * Saves a company code for the current customer. updateCompanyCode reads a single customer value.
 * It completes at once when no customer is present. Otherwise it shares the code under the
 * customer's id, and the returned Completable ends with that share call.
 */
package app.session;

import app.charging.session.CompanyCode;
import app.charging.session.CustomerDetails;
import app.subscription.countries.CustomerDetailsRepository;
import app.subscription.countries.ShareRepository;
import app.optional.Required;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class CompanyCodeUpdaterImpl implements CompanyCodeUpdater {

    public final ShareRepository userCompanyCodeRepository;
    public final CustomerDetailsRepository customerDetailsRepository;

    @Override
    public io.reactivex.Completable updateCompanyCode(final CompanyCode companyCode) {
        x1.m.b.i.d(companyCode, "companyCode");
        // firstOrError takes one value of the customer and ignores later updates. If the customer
        // stream completes without emitting, the Completable fails with NoSuchElementException.
        io.reactivex.Completable completable = customerDetailsRepository.observeCustomer()
                .firstOrError()
                .flatMapCompletable(new Function() {
                    @Override
                    public Object apply(Object o) {
                        Required it = (Required) o;
                        io.reactivex.Completable result;
                        x1.m.b.i.d(it, "it");
                        if (it instanceof Required.Missing) {
                            // With no customer, nothing is stored and the result completes without
                            // error.
                            result = CompletableEmpty.INSTANCE;
                        } else {
                            if (!(it instanceof Required.Present)) {
                                // Reached only for a Required subtype other than Missing and
                                // Present.
                                throw new kotlin.NoWhenBranchMatchedException();
                            }

                            // The share Completable becomes the result, so any error it raises
                            // reaches the caller.
                            result = userCompanyCodeRepository.share(companyCode, ((CustomerDetails) ((Required.Present) it).value).id);
                        }

                        return result;
                    }
                });
        x1.m.b.i.c(completable, "customerDetailsRepositor\u2026          }\n            }");
        return completable;
    }

    public CompanyCodeUpdaterImpl(ShareRepository userCompanyCodeRepository, CustomerDetailsRepository customerDetailsRepository) {
        x1.m.b.i.d(userCompanyCodeRepository, "userCompanyCodeRepository");
        x1.m.b.i.d(customerDetailsRepository, "customerDetailsRepository");
        this.userCompanyCodeRepository = userCompanyCodeRepository;
        this.customerDetailsRepository = customerDetailsRepository;
    }
}
