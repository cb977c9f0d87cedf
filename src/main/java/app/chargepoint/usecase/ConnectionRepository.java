package app.chargepoint.usecase;

import io.reactivex.Observable;

/**
 * Single-method interface whose observeConnection streams PaymentEvent values.
 */
public interface ConnectionRepository {

	Observable<PaymentEvent> observeConnection();
}
