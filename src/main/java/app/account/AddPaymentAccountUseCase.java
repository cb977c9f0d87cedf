package app.account;

import app.charging.session.ConnectionOutcome;
import app.charging.session.PaymentMethod;
import app.charging.session.PaymentType;
import app.optional.Optional;

import v1.c.x;

/**
 * Adds a payment account and lists payment types for a billing address.
 */
public interface AddPaymentAccountUseCase {
  x<ConnectionOutcome> addPaymentAccount(PaymentMethod paymentMethod);

  x<Optional<PaymentType>> paymentTypes(PaymentMethod.BillingAddress billingAddress);
}
