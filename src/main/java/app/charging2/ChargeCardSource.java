/*
 * Maps a FilterResult to the view's profile event stream. A Present result prefixes that stream
 * with a StartedBefore filter built from the filter's start-before instant. Any other result
 * yields ObservableNever.INSTANCE, which neither emits nor completes.
 */
package app.charging2;

import app.charging.items.DateRangeFilter;
import app.charging.items.FilterResult;
import app.presentation.HomeView;
import app.time.duration.Instant;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableNever;

public final class ChargeCardSource<T, R> implements Function {

    public final HomeView presenter;

    public ChargeCardSource(HomeView presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object obj) {
        Instant instant;
        FilterResult result = (FilterResult) obj;
        x1.m.b.i.d(result, "it");
        if (result instanceof FilterResult.Present) {
            HomeView homeView = this.presenter;
            // When getStartedBefore returns null, StartedBefore receives null instead of a boxed
            // instant.value.
            return homeView.profileEvents().startWith(new DateRangeFilter.StartedBefore((instant = ((FilterResult.Present) result).filter.getStartedBefore()) != null ? Long.valueOf(instant.value) : null));
        }
        return ObservableNever.INSTANCE;
    }
}
