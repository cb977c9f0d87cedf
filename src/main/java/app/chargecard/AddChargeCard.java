/*
 * Declares the operation that adds a charge card and emits the resulting Response values as an
 * Observable.
 */
package app.chargecard;

import app.charging.session.PaymentId;
import app.charging.session.Response;

import io.reactivex.Observable;

public interface AddChargeCard {
    Observable<Response> addChargeCard(String cardName, String printedNumber, String chargingType, PaymentId paymentId);
}
