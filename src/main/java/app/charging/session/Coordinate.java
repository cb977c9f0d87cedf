/*
 * Holds a latitude and longitude whose identity comes from a text key built from both values, not
 * from the raw doubles.
 */
package app.charging.session;

import app.common.text.builders.StringBuilders;
import x1.m.b.i;

public final class Coordinate {
	public final double latitude;
	public final double longitude;

	// equality and hashing use the coordinate rounded to four decimals
	public String key;

	public Coordinate(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		String pattern = StringBuilders.concat("%.4f", "|", "%.4f");
		this.key = StringBuilders.formatChecked(new Object[]{Double.valueOf(latitude), Double.valueOf(longitude)}, 2,
				pattern, "java.lang.String.format(this, *args)");
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// A subclass instance never matches because the runtime classes must be identical; after
		// that only the keys are compared.
		return (obj != null && !(!i.a(Coordinate.class, obj.getClass()))) && !(true ^ i.a(this.key, ((Coordinate) obj).key));
	}

	@Override
	public int hashCode() {
		return this.key.hashCode();
	}

	@Override
	public String toString() {
		// Prints the unrounded doubles, so two equal coordinates can print differently.
		return "(" + this.latitude + "," + this.longitude + ")";
	}
}
