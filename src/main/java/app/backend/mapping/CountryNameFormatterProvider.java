/*
 * Builds a new CountryNameFormatter on each get call, asking the source provider for a fresh
 * CountryNameLookup each time.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class CountryNameFormatterProvider implements Provider<CountryNameFormatter> {
	public final javax.inject.Provider<CountryNameLookup> source;

	public CountryNameFormatterProvider(javax.inject.Provider<CountryNameLookup> source) {
		this.source = source;
	}

	@Override // javax.inject.Provider
	public CountryNameFormatter get() {
		return new CountryNameFormatter(this.source.get());
	}
}
