/*
 * Maps a filter result to a stream of access filters. A present filter gives the home view's
 * balance events, preceded by the access filter taken from the filter's access type. An absent one
 * gives a stream that never emits.
 */
package app.charging2;

import app.charging.items.AccessFilter;
import app.charging.items.FilterResult;
import app.charging.session.SettledSession;
import app.presentation.HomeView;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableNever;

public final class VisibilityFilterMapper<T, R> implements Function {
    public final HomeView service;

    public VisibilityFilterMapper(HomeView homeView) {
        this.service = homeView;
    }

    @Override
    public Object apply(Object o) {
        FilterResult filterResult = (FilterResult) o;
        AccessFilter accessFilter;
        x1.m.b.i.d(filterResult, "it");
        if (filterResult instanceof FilterResult.Present) {
            Observable<AccessFilter> balanceEvents = this.service.balanceEvents();
            SettledSession.AccessType accessType = ((FilterResult.Present) filterResult).filter.getAccess();
            // A missing access type means no restriction, so ALL is used.
            if (accessType == null) {
                accessFilter = AccessFilter.ALL;
            } else {
                // The choice depends on ordinal, so enum order matters. The first constant gives
                // HOME, the second gives PUBLIC, and any other throws.
                int ordinal = accessType.ordinal();
                if (ordinal == 0) {
                    accessFilter = AccessFilter.HOME;
                } else if (ordinal == 1) {
                    accessFilter = AccessFilter.PUBLIC;
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            return balanceEvents.startWith(accessFilter);
        }
        // Every non-present result lands here, and the stream neither emits nor completes.
        return ObservableNever.INSTANCE;
    }
}
