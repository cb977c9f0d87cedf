/*
 * Holds one shared INSTANCE with a Placeholder field; isActive checks that field and then returns
 * false.
 */
package g.a.c.a.b;

import java.util.Objects;

public final class Settings {

	public static final Settings INSTANCE = new Settings();

	public final Placeholder inner = new Placeholder();

	// Always false.
	public boolean isActive() {
		// inner is final and set when the object is built, so this requireNonNull call never
		// throws.
		Objects.requireNonNull(inner);
		return false;
	}
}
