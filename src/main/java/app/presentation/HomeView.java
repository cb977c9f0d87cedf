/*
 * View contract that emits balance, profile and transaction filter events, menu clicks, refresh
 * events and charger list updates. It accepts a present FilterResult and calls to show or hide
 * progress.
 */
package app.presentation;

import app.charging.items.AccessFilter;
import app.charging.items.DateRangeFilter;
import app.charging.items.FilterResult;
import app.charging.session.ChargerState;
import io.reactivex.Observable;

import java.util.List;

public interface HomeView extends BaseView {
    Observable<AccessFilter> balanceEvents();

    void hideProgress();

    Observable<List<ChargerState.Present>> listUpdates();

    Observable<Object> menuClicks();

    Observable<DateRangeFilter> profileEvents();

    Observable<Object> refreshEvents();

    void showFilter(FilterResult.Present present);

    void showProgress();

    Observable<DateRangeFilter> transactionEvents();
}
