/*
 * Contract for a country list: a stream of chosen CountryItems, plus showCountries to render a
 * list.
 */
package app.presentation;

import app.business.details.CountryItem;
import app.presentation.events.Action;
import io.reactivex.Observable;

import java.util.List;

public interface CountryListView extends Action {
    Observable<CountryItem> countrySelections();

    void showCountries(List<CountryItem> list);
}
