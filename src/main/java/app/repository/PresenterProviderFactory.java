/*
 * Builds a PaymentAccountRepository from three injected suppliers. Each get() call asks every
 * supplier for a value and constructs a new repository from the backend API and the two payment
 * mappers, in that constructor order.
 */
package app.repository;

import app.backend.api.BackendApi;
import app.backend.mapping.AccountToPaymentBody;
import app.backend.mapping.PaymentMethodToDomain;

public final class PresenterProviderFactory implements w1.a.a {
	public final w1.a.a<BackendApi> backendApiProvider;
	public final w1.a.a<PaymentMethodToDomain> paymentMethodToDomainProvider;
	public final w1.a.a<AccountToPaymentBody> accountToPaymentBodyProvider;

	public PresenterProviderFactory(
			w1.a.a<BackendApi> backendApi,
			w1.a.a<PaymentMethodToDomain> paymentMethodToDomain,
			w1.a.a<AccountToPaymentBody> accountToPaymentBody
	) {
		backendApiProvider = backendApi;
		this.paymentMethodToDomainProvider = paymentMethodToDomain;
		accountToPaymentBodyProvider = accountToPaymentBody;
	}

	@Override
	public Object get() {
		return new PaymentAccountRepository(this.backendApiProvider.get(), this.paymentMethodToDomainProvider.get(), this.accountToPaymentBodyProvider.get());
	}
}
