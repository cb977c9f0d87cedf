/*
 * Wraps one country as a list row whose equality is that of the country. It draws no divider
 * before the row and an inset divider after it. Its layout comes from the Android framework rather
 * than the app's own R class.
 */
package app.business.items;

import app.business.details.CountryItem;
import app.ui.sections.DecorationProvider;
import app.ui.sections.Divider2;
import app.ui.sections.Measurable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CountryListItem implements Measurable, DecorationProvider {

    @NotNull
    public final CountryItem country;

    public CountryListItem(@NotNull CountryItem country) {
        Intrinsics.checkParameterIsNotNull(country, "country");
        this.country = country;
    }

    @Override
    public Divider2 getLeadingDivider() {
        return Divider2.NoDivider.Instance;
    }

    @Override
    public Divider2 getTrailingDivider() {
        // A new Inset(0) is built on each call, so every caller gets a fresh object rather than a
        // shared one.
        return new Divider2.Inset(0);
    }

    // A layout resource from the Android framework.
    @Override
    public int getHeight() {
        return 17367061;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CountryListItem) {
                CountryListItem other = (CountryListItem) o;
                if (Intrinsics.areEqual(country, other.country)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to the country's hash so that it agrees with equals.
        return country != null ? country.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CountryListItem(country=" + country + ")";
    }
}
