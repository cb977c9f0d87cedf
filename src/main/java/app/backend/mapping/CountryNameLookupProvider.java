/*
 * Hands out a new CountryNameLookup per get call, so each instance reads the available locales
 * again.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class CountryNameLookupProvider implements Provider<CountryNameLookup> {
	public static final CountryNameLookupProvider INSTANCE = new CountryNameLookupProvider();

	@Override // javax.inject.Provider
	public CountryNameLookup get() {
		return new CountryNameLookup();
	}
}
