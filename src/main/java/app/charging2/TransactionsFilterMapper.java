/*
 * Maps a FilterResult to the view's transaction events. A Present result prefixes them with a
 * StartedAfter filter from the filter's start-after instant, or null when none is set. Any other
 * result yields ObservableNever.INSTANCE, which neither emits nor completes.
 */
package app.charging2;

import app.charging.items.DateRangeFilter;
import app.charging.items.FilterResult;
import app.presentation.HomeView;
import app.time.duration.Instant;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableNever;

public final class TransactionsFilterMapper<T, R> implements Function {

    public final HomeView $view;

    public TransactionsFilterMapper(HomeView view) {
        this.$view = view;
    }

    @Override
    public final Object apply(Object obj) {
        Instant instant;
        FilterResult result = (FilterResult) obj;
        x1.m.b.i.d(result, "it");
        if (result instanceof FilterResult.Present) {
            HomeView homeView = this.$view;
            // ChargeCardSource does the same with profile events and getStartedBefore.
            return homeView.transactionEvents().startWith(new DateRangeFilter.StartedAfter((instant = ((FilterResult.Present) result).filter.getStartedAfter()) != null ? Long.valueOf(instant.value) : null));
        }
        return ObservableNever.INSTANCE;
    }
}
