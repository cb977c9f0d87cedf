/*
 * Turns the loaded country list into the items shown by the country search screen. A Success
 * result is filtered, turned into CountryItem entries with a display name and a postal code
 * example, passed to x1.i.l.u with ItemLabelComparator and wrapped in Some. A loading result maps
 * to None, and any other result throws.
 */
package app.business.details;

import app.charging.session.Country;
import app.charging.session.IsoCode;
import app.optional.Optional;
import app.subscription.countries.CountriesSource;

import com.brinobex.businessapp.R;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class PostalCodeListMapper<T, R> implements Function {
    public final CountrySearchViewModel viewModel;

    public PostalCodeListMapper(CountrySearchViewModel countrySearchViewModel) {
        this.viewModel = countrySearchViewModel;
    }

    @Override
    public Object apply(Object obj) {
        Optional optional;
        CountriesSource.CountriesResult result = (CountriesSource.CountriesResult) obj;
        if (result instanceof CountriesSource.CountriesResult.Success) {
            ArrayList arrayList = new ArrayList();
            for (Object next : ((CountriesSource.CountriesResult.Success) result).getCountries()) {
                Country country = (Country) next;
                CountrySearchViewModel countrySearchViewModel = this.viewModel;
                // While searching, only countries with token delivery enabled are kept; otherwise
                // every country passes. For example, three countries of which one has token
                // delivery give one item while searching and three when not.
                if (!countrySearchViewModel.isSearching || country.tokenDeliveryEnabled) {
                    arrayList.add(next);
                }
            }
            CountrySearchViewModel countrySearchViewModel2 = this.viewModel;
            // The filtered list's size sets the initial capacity, since the mapping yields exactly
            // one item per country.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (Country country : (ArrayList<Country>) arrayList) {
                int index = CountrySearchViewModel.DEFAULT_VALUE;
                IsoCode isoCode = country.code;
                // The name from the lookup is used first; if it is null, the name the country
                // itself carries is used instead.
                String name = countrySearchViewModel2.toCountryDisplayName.countryNameFor(isoCode);
                if (name == null) {
                    name = country.name;
                }
                String postalCode = country.postalCodeExample;
                if (postalCode == null) {
                    // Countries without an example postal code get a generic string resource
                    // instead.
                    postalCode = countrySearchViewModel2.resources.getString(com.brinobex.businessapp.R.string.bi_postal_code);
                }
                arrayList2.add(new CountryItem(isoCode, name, postalCode));
            }
            optional = new Optional.Some<>(x1.i.l.u(arrayList2, new ItemLabelComparator<>()));
        } else if (Intrinsics.areEqual(result, CountriesSource.CountriesResult.CountriesLoading.INSTANCE)) {
            optional = Optional.None.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return optional;
    }
}
