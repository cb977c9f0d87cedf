/*
 * Function type converting a PaymentMethod into the body of an add-payment-method request.
 */
package app.backend.mapping;

import com.brinobex.data.backend.request.AddPaymentMethodBody;

import app.charging.session.PaymentMethod;

import kotlin.jvm.functions.Function1;

public interface AccountToPaymentBody extends Function1<PaymentMethod, AddPaymentMethodBody> {
}
