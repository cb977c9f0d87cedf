/*
 * Both calls are keyed by CustomerId. Saving finishes as a Completable, while observing gives an
 * Observable that can emit more than one ProviderState.
 */
package app.subscription.countries;

import app.charging.session.CompanyCode;
import app.charging.session.CustomerId;
import app.charging.session.ProviderState;
import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The company code stored per customer: saving one and following the provider state it gives.
 */
public interface CompanyCodeUserRepository {
    Completable saveCompanyCode(CompanyCode companyCode, CustomerId customerId);

    Observable<ProviderState> observeCompanyCode(CustomerId customerId);
}
