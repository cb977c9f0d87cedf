/*
 * Function type converting a backend payment method entity into domain PaymentAccountDetails.
 */
package app.backend.mapping;

import com.brinobex.data.backend.model.PaymentMethodBackendEntity;

import app.charging.session.PaymentAccountDetails;

import kotlin.jvm.functions.Function1;

public interface PaymentMethodToDomain extends Function1<PaymentMethodBackendEntity, PaymentAccountDetails> {
}
