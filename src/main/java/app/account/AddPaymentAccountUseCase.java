/*
 * Contract for adding a payment account from a PaymentMethod, and for looking up payment types for
 * a billing address, each answered once as a Single.
 */
package app.account;

import app.charging.session.ConnectionOutcome;
import app.charging.session.PaymentMethod;
import app.charging.session.PaymentType;
import app.optional.Optional;

import io.reactivex.Single;

public interface AddPaymentAccountUseCase {
  Single<ConnectionOutcome> addPaymentAccount(PaymentMethod paymentMethod);

  Single<Optional<PaymentType>> paymentTypes(PaymentMethod.BillingAddress billingAddress);
}
