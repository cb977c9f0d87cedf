/*
 * Provides a new Placeholder on each get call from the shared INSTANCE.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class PlaceholderProvider implements Provider<Placeholder> {
	public static final PlaceholderProvider INSTANCE = new PlaceholderProvider();

	@Override // javax.inject.Provider
	public Placeholder get() {
		return new Placeholder();
	}
}
