/*
 * Finds a country's display name by scanning the device's available locales and returning the
 * first one a matcher accepts. The locale list is read once at construction and reused for every
 * lookup.
 */
package app.backend.mapping;

import java.util.Locale;
import java.util.MissingResourceException;

import app.charging.session.IsoCode;

import kotlin.jvm.functions.Function1;

public final class CountryNameLookup {
	public final Locale[] availableLocales;

	public CountryNameLookup() {
		this.availableLocales = Locale.getAvailableLocales();
	}

	public final String countryNameFor(IsoCode isoCode) {
		// Example: IsoCode "fr" returns the display country, in the default display language, of
		// the first available locale whose country is "FR".
		return findCountryName(new CountryLocaleMatcher(isoCode));
	}

	public final String findCountryName(Function1<? super Locale, Boolean> function1) {
		for (Locale locale : this.availableLocales) {
			boolean matches = false;
			try {
				matches = function1.invoke(locale);
			} catch (MissingResourceException ignore) {
				// a locale without the requested country data counts as no match
			}
			if (matches) {
				return locale.getDisplayCountry();
			}
		}
		// Null when no available locale matches, which includes a null code.
		return null;
	}
}
