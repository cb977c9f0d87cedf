/*
 * Rx combiner that picks the selected country from a country list and an optional shipping
 * address. With an address present, it returns the first CountryItem whose code equals the address
 * country; otherwise it returns None.
 */
package app.business.details;

import java.util.Iterator;
import java.util.List;

import app.charging.session.ShippingAddress;
import app.optional.Optional;
import io.reactivex.functions.BiFunction;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class CountryForAddress<T1, T2, R> implements BiFunction<List<? extends CountryItem>, Optional<? extends ShippingAddress.Address>, Optional<? extends CountryItem>> {
    public static final CountryForAddress instance = new CountryForAddress();

    @Override
    public Optional<? extends CountryItem> apply(List<? extends CountryItem> countries, Optional<? extends ShippingAddress.Address> address) {
        // we find the (first) country item that matches the code of the address...
        if (address instanceof Optional.Some) {
            ShippingAddress.Address value = (ShippingAddress.Address) ((Optional.Some) address).getValue();
            Iterator<? extends CountryItem> iterator = countries.iterator();
            CountryItem item;
            // The loop stops at the first match, or with item set to null when the list runs out.
            // For a list [A, B] where only B's code equals the address country, it returns
            // Some(B). An empty list or no match gives None.
            do {
                if (!iterator.hasNext()) {
                    item = null;
                    break;
                }
                item = iterator.next();
            } while (!Intrinsics.areEqual(item.countryCode, value.getCountry()));

            // and use that as the selected country value
            return item != null ? new Optional.Some<>(item) : Optional.None.INSTANCE;
        }

        // Any Optional other than Some or None throws here.
        if (!(address instanceof Optional.None)) {
            throw new NoWhenBranchMatchedException();
        }

        return Optional.None.INSTANCE;
    }
}
