/*
 * Converts a payment method from the charging session model into the request body for adding it on
 * the backend. Each supported subtype picks a fixed method type string and its own bank
 * coordinates. The shared billing block goes through toBilling. A subtype without a branch throws
 * instead of producing a body.
 */
package app.backend.mapping;

import com.brinobex.data.backend.model.PaymentMethodBackendEntity;
import com.brinobex.data.backend.request.AddPaymentMethodBody;

import app.charging.session.PaymentMethod;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class AccountToPaymentBodyMapper implements AccountToPaymentBody {
	@Override // kotlin.jvm.functions.Function1
	public AddPaymentMethodBody invoke(PaymentMethod paymentMethod) {
		AddPaymentMethodBody addPaymentMethodBody;
		// Rejects a null argument with an exception naming it "account", before any field is read.
		Intrinsics.checkNotNullParameter(paymentMethod, "account");
		if (paymentMethod instanceof PaymentMethod.DirectDebit) {
			String description = paymentMethod.getDescription();
			String iban = ((PaymentMethod.DirectDebit) paymentMethod).getIban();
			String bic = ((PaymentMethod.DirectDebit) paymentMethod).getBic();
			String holderName = ((PaymentMethod.DirectDebit) paymentMethod).getHolderName();
			// Direct debit is sent as "nationalAccount" with IBAN details; the mandate keeps its
			// default (true).
			return new AddPaymentMethodBody(description, "nationalAccount", new AddPaymentMethodBody.BankCoordinates.Iban(iban, bic, holderName, true), toBilling(paymentMethod.getBilling()));
		} else if (paymentMethod instanceof PaymentMethod.CreditCard) {
			// Credit cards send only the encrypted card info as coordinates, under the type string
			// "creditCard".
			addPaymentMethodBody = new AddPaymentMethodBody(paymentMethod.getDescription(), "creditCard", new AddPaymentMethodBody.BankCoordinates.CreditCard(((PaymentMethod.CreditCard) paymentMethod).getEncryptedInfo()), toBilling(paymentMethod.getBilling()));
		} else {
			// Any PaymentMethod subtype other than DirectDebit and CreditCard lands here and
			// throws.
			throw new NoWhenBranchMatchedException();
		}
		return addPaymentMethodBody;
	}

	/**
	 * Copies the billing fields one to one into the backend billing shape, with the combined
	 * address passed as the last address field. A null billing or null billing address fails on
	 * dereference.
	 */
	public final PaymentMethodBackendEntity.Billing toBilling(PaymentMethod.Billing billing) {
		return new PaymentMethodBackendEntity.Billing(billing.getAttentionOf(), billing.getCompany(), new PaymentMethodBackendEntity.BillingAddress(billing.getBillingAddress().getCountry(), billing.getBillingAddress().getCity(), billing.getBillingAddress().getPostalCode(), billing.getBillingAddress().getCombinedAddress()), billing.getEmail());
	}
}
