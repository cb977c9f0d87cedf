/*
 * Provides a new CurrencyMapper on each get call from the one shared INSTANCE.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class CurrencyMapperProvider implements Provider<CurrencyMapper> {
	public static final CurrencyMapperProvider INSTANCE = new CurrencyMapperProvider();

	@Override // javax.inject.Provider
	public CurrencyMapper get() {
		return new CurrencyMapper();
	}
}
