package app.charging2;

import app.charging.items.FilterResult;
import app.presentation.HomeView;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableNever;

/**
 * A present filter gives list updates that start with the filter's selected cards; an absent
 * filter gives an empty stream.
 */
public final class VisibilitySessionMapper<T, R> implements Function {
    public final HomeView service;

    public VisibilitySessionMapper(HomeView homeView) {
        this.service = homeView;
    }

    @Override
    public Object apply(Object o) {
        FilterResult filterResult = (FilterResult) o;
        Observable observable;
        x1.m.b.i.d(filterResult, "it");
        if (filterResult instanceof FilterResult.Present) {
            observable = this.service.listUpdates().startWith(((FilterResult.Present) filterResult).filter.getLanleVia());
        } else {
            observable = ObservableNever.INSTANCE;
        }
        return observable;
    }
}
