/*
 * Contract for a source that streams ProviderLookup values as an Observable.
 */
package app.account;

import app.charging.session.ProviderLookup;
import io.reactivex.Observable;

public interface PaymentDetailsStream {
    Observable<ProviderLookup> stream();
}
