/*
 * Supplies a new EvseStatusParser on each get call via the shared INSTANCE.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class EvseStatusParserProvider implements Provider<EvseStatusParser> {
	public static final EvseStatusParserProvider INSTANCE = new EvseStatusParserProvider();

	@Override // javax.inject.Provider
	public EvseStatusParser get() {
		return new EvseStatusParser();
	}
}
