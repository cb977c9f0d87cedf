/*
 * Supplies a new CoordinatesToLocationMapper on each get call through the shared INSTANCE.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class CoordinatesToLocationMapperProvider implements Provider<CoordinatesToLocationMapper> {
	public static final CoordinatesToLocationMapperProvider INSTANCE = new CoordinatesToLocationMapperProvider();

	@Override // javax.inject.Provider
	public CoordinatesToLocationMapper get() {
		return new CoordinatesToLocationMapper();
	}
}
