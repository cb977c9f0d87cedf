/*
 * Hands out a new stateless ChargeCardMapperImpl on each get call, via one shared INSTANCE.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class ChargeCardMapperProvider implements Provider<ChargeCardMapperImpl> {
	public static final ChargeCardMapperProvider INSTANCE = new ChargeCardMapperProvider();

	@Override // javax.inject.Provider
	public ChargeCardMapperImpl get() {
		return new ChargeCardMapperImpl();
	}
}
