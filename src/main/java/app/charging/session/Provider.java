/*
 * Wraps a single provider string, which the constructor passes to i.d. Equality, hashing and the
 * text form all follow that string.
 */
package app.charging.session;

import app.common.text.builders.StringBuilders;
import x1.m.b.i;

public final class Provider {

	public final String value;

	public Provider(String value) {
		i.d(value, "value");
		this.value = value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof Provider) {
				if (!i.a(this.value, ((Provider) obj).value)) {
					return false;
				}
			} else return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		String value = this.value;
		// The hash equals the wrapped string's hash, so a Provider and its raw String share a hash
		// code. They are still never equal, because equals only accepts Provider instances.
		return value != null ? value.hashCode() : 0;
	}

	@Override
	public String toString() {
		StringBuilder builder = StringBuilders.begin("Provider(value=");
		builder.append(this.value);
		builder.append(")");
		return builder.toString();
	}
}
