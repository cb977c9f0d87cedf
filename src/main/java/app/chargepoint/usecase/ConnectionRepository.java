package app.chargepoint.usecase;

import io.reactivex.Observable;

/**
 * Single-method interface whose getTokens streams PaymentEvent values.
 */
public interface ConnectionRepository {

	Observable<PaymentEvent> getTokens();
}
