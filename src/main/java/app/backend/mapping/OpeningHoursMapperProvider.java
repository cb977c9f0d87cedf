/*
 * Supplies a new OpeningHoursMapper on each get call from the shared INSTANCE.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class OpeningHoursMapperProvider implements Provider<OpeningHoursMapper> {
	public static final OpeningHoursMapperProvider INSTANCE = new OpeningHoursMapperProvider();

	@Override // javax.inject.Provider
	public OpeningHoursMapper get() {
		return new OpeningHoursMapper();
	}
}
