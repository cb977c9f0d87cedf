/*
 * Predicate that tells whether a Locale's country matches a stored ISO code, comparing the
 * upper-cased code with Locale.getCountry.
 */
package app.backend.mapping;

import java.util.Locale;

import app.charging.session.IsoCode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountryLocaleMatcher extends Lambda<Boolean> implements Function1<Locale, Boolean> {
	public final IsoCode country;

	public CountryLocaleMatcher(IsoCode isoCode) {
		super(1);
		this.country = isoCode;
	}

	@Override // kotlin.jvm.functions.Function1
	public Boolean invoke(Locale locale) {
		Locale it = locale;
		Intrinsics.checkNotNullParameter(it, "it");
		IsoCode isoCode = this.country;
		String upperCaseCode = null;
		// A null IsoCode or null value leaves the code null, which matches no locale, because
		// getCountry returns a string that is empty when no country is set.
		String value = isoCode == null ? null : isoCode.value;
		if (value != null) {
			String upperCase = value.toUpperCase();
			Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase()");
			upperCaseCode = upperCase;
		}
		// Example: code "de" becomes "DE" and matches a locale whose country is "DE".
		return Boolean.valueOf(Intrinsics.areEqual(upperCaseCode, it.getCountry()));
	}
}
