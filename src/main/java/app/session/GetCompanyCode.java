/*
 * Turns the stream of customer details into a stream of company-code states. Each details emission
 * selects either the repository's company-code stream for that customer's id or a single Missing
 * state. Because switchMap is used, a new details emission disposes the inner stream chosen for
 * the previous one, so codes of a former customer stop flowing.
 */
package app.session;

import app.charging.session.CustomerDetails;
import app.charging.session.ProviderState;
import app.optional.Required;
import app.subscription.countries.CustomerDetailsRepository;
import app.subscription.countries.CompanyCodeUserRepository;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;

public final class GetCompanyCode implements CompanyCodeProvider {
    public final CompanyCodeUserRepository userCompanyCodeRepository;
    public final CustomerDetailsRepository customerDetailsRepository;

    public GetCompanyCode(CompanyCodeUserRepository userCompanyCodeRepository,
            CustomerDetailsRepository customerDetailsRepository) {
        this.userCompanyCodeRepository = userCompanyCodeRepository;
        this.customerDetailsRepository = customerDetailsRepository;
    }

    @Override
    public Observable<ProviderState> get() {
        Observable observable = customerDetailsRepository.read().switchMap(new Function() {
            @Override
            public Object apply(Object o1) {
                Required required = (Required) o1;
                Observable observable;
                // Present details are cast to CustomerDetails, and their id keys the company-code
                // lookup.
                if (required instanceof Required.Present) {
                    observable = GetCompanyCode.this.userCompanyCodeRepository.observeCompanyCode(
                            ((CustomerDetails) ((Required.Present) required).value).id);
                } else {
                    // Any Required subtype other than Present or Missing fails the stream with
                    // NoWhenBranchMatchedException.
                    if (!(required instanceof Required.Missing)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ProviderState.Missing missing = ProviderState.Missing.INSTANCE;
                    observable = Observable.just(missing);
                }
                return observable;
            }
        });
        return observable;
    }
}
