/*
 * Holds the country choices for a billing form together with the chosen one, which may be null
 * when nothing is picked. Instances are immutable values: copy builds a new item, and equals and
 * hashCode compare both fields, so two items with equal lists and equal selections count as the
 * same.
 */
package app.business.items;

import app.business.details.CountryItem;
import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddBillingCountryItem implements Measurable {
    @NotNull
    public final List<CountryItem> countries;
    @Nullable
    public final CountryItem selectedCountry;

    public AddBillingCountryItem(@NotNull List<CountryItem> countries, @Nullable CountryItem selectedCountry) {
        Intrinsics.checkParameterIsNotNull(countries, "countries");
        this.countries = countries;
        this.selectedCountry = selectedCountry;
    }

    // Bits of mask: 1 keeps the item's countries, 2 keeps its selected country.
    public static AddBillingCountryItem copy(AddBillingCountryItem item, List<CountryItem> countries, CountryItem selectedCountry, int mask) {
        // Example: mask 1 with a new selection keeps the old list but takes the new country; mask
        // 3 reproduces the item; mask 0 uses both arguments.
        if ((mask & 1) != 0) {
            countries = item.countries;
        }
        CountryItem selected = (mask & 2) != 0 ? item.selectedCountry : selectedCountry;
        Objects.requireNonNull(item);
        // The list is checked only after the mask is applied, so a null list argument passes when
        // bit 1 is set.
        Intrinsics.checkParameterIsNotNull(countries, "countries");
        return new AddBillingCountryItem(countries, selected);
    }

    @Override
    public int getHeight() {
        return R.layout.item_add_billing_country;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AddBillingCountryItem) {
                AddBillingCountryItem other = (AddBillingCountryItem) o;
                if (Intrinsics.areEqual(countries, other.countries) && Intrinsics.areEqual(selectedCountry, other.selectedCountry)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // List hash times 31 plus the selection hash, where a null selection adds 0, so the result
        // agrees with equals.
        int result = (countries != null ? countries.hashCode() : 0) * 31;
        return result + (selectedCountry != null ? selectedCountry.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AddBillingCountryItem(countries=" + countries + ", selectedCountry=" + selectedCountry + ")";
    }
}
