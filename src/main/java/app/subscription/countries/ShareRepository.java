/*
 * Streams a customer's provider state, and shares that customer with a company identified by a
 * code.
 */
package app.subscription.countries;

import app.charging.session.CompanyCode;
import app.charging.session.CustomerId;
import app.charging.session.ProviderState;

import io.reactivex.Observable;

public interface ShareRepository {
    Observable<ProviderState> observeProviderState(CustomerId customerId);

    io.reactivex.Completable share(CompanyCode companyCode, CustomerId customerId);
}
