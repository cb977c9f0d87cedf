/*
 * Supplies a new CoordinatesMapper on each get call from the single shared provider INSTANCE.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class CoordinatesMapperProvider implements Provider<CoordinatesMapper> {
	public static final CoordinatesMapperProvider INSTANCE = new CoordinatesMapperProvider();

	@Override // javax.inject.Provider
	public CoordinatesMapper get() {
		return new CoordinatesMapper();
	}
}
