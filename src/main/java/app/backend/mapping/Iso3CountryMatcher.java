/*
 * Predicate telling whether a Locale's three-letter ISO country code matches a stored Iso3Code,
 * compared after upper-casing the stored value.
 */
package app.backend.mapping;

import java.util.Locale;

import app.charging.session.Iso3Code;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Iso3CountryMatcher extends Lambda<Boolean> implements Function1<Locale, Boolean> {
	public final Iso3Code country;

	public Iso3CountryMatcher(Iso3Code iso3Code) {
		super(1);
		this.country = iso3Code;
	}

	@Override
	public Boolean invoke(Locale locale) {
		Locale it = locale;
		Intrinsics.checkNotNullParameter(it, "it");
		Iso3Code country = this.country;
		String upperCaseCode = null;
		// A null code or null value stays null and so matches no locale.
		String value = country == null ? null : country.value;
		if (value != null) {
			String upperCase = value.toUpperCase();
			Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase()");
			upperCaseCode = upperCase;
		}
		// getISO3Country throws MissingResourceException for locales without a three-letter code,
		// and CountryNameLookup treats that as no match. Example: "deu" becomes "DEU".
		return Intrinsics.areEqual(upperCaseCode, it.getISO3Country());
	}
}
