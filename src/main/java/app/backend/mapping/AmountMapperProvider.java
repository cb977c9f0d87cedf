/*
 * Builds a new AmountMapper on each get call, taking a fresh CurrencyMapper from the source
 * provider every time.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class AmountMapperProvider implements Provider<AmountMapper> {
	public final javax.inject.Provider<CurrencyMapper> source;

	public AmountMapperProvider(javax.inject.Provider<CurrencyMapper> source) {
		this.source = source;
	}

	@Override // javax.inject.Provider
	public AmountMapper get() {
		return new AmountMapper(this.source.get());
	}
}
