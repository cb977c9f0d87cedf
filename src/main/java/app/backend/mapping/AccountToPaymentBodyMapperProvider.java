/*
 * Hands out a new stateless AccountToPaymentBodyMapper on each get call, through one shared
 * provider INSTANCE.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class AccountToPaymentBodyMapperProvider implements Provider<AccountToPaymentBodyMapper> {
	public static final AccountToPaymentBodyMapperProvider INSTANCE = new AccountToPaymentBodyMapperProvider();

	@Override // javax.inject.Provider
	public AccountToPaymentBodyMapper get() {
		return new AccountToPaymentBodyMapper();
	}
}
