/*
 * Holds a CountryNameLookup and the separator string ", ", both set at construction.
 */
package app.backend.mapping;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CountryNameFormatter {
	public final String separator;
	public final CountryNameLookup countryNameLookup;

	/**
	 * A null lookup is rejected before any field is set.
	 */
	public CountryNameFormatter(@NotNull CountryNameLookup toCountryDisplayName) {
		Intrinsics.checkNotNullParameter(toCountryDisplayName, "toCountryDisplayName");
		this.countryNameLookup = toCountryDisplayName;
		this.separator = ", ";
	}
}
