/*
 * Forwards each emitted country list to the owning SearchCountryFragment's country list view.
 */
package app.addbankaccount;

import androidx.lifecycle.Observer;
import com.brinobex.presentation.mobile.fragment.SearchCountryFragment;

import app.presentation.CountryListView;
import x1.m.b.i;

import java.util.List;

public final class CountryListObserver<T> implements Observer {
    public final SearchCountryFragment owner;

    public CountryListObserver(SearchCountryFragment searchCountryFragment) {
        this.owner = searchCountryFragment;
    }

    @Override
    public void onChanged(Object t) {
        List data = (List) t;
        CountryListView countryListView = owner.countryListPresenter;
        // A missing view ends in throw null rather than dropping the list silently.
        if (countryListView != null) {
            countryListView.showCountries(data);
            return;
        }
        i.g("_view");
        throw null;
    }
}
