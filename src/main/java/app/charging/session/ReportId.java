/*
 * Wraps a single report id string, which the constructor passes to i.d. Equality, hashing and the
 * text form all follow that string.
 */
package app.charging.session;

import app.common.text.builders.StringBuilders;
import x1.m.b.i;

public final class ReportId {

	public final String value;

	public ReportId(String value) {
		i.d(value, "value");
		this.value = value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof ReportId) {
				if (!i.a(this.value, ((ReportId) obj).value)) {
					return false;
				}
			} else return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		String value = this.value;
		// Returns the string's own hash, and 0 only for a null value; ReportId("x") hashes to 120,
		// the same as "x".
		return value != null ? value.hashCode() : 0;
	}

	@Override
	public String toString() {
		StringBuilder builder = StringBuilders.begin("ReportId(value=");
		builder.append(this.value);
		builder.append(")");
		return builder.toString();
	}
}
