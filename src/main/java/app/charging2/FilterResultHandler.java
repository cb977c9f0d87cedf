/*
 * Renders a filter result on the home view: a Present result is shown as the filter, and anything
 * else shows the progress state.
 */
package app.charging2;

import app.charging.items.FilterResult;
import app.presentation.HomeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterResultHandler extends Lambda<Unit> implements Function1<FilterResult, Unit> {
    public final HomeView view;

    @Override
    public Unit invoke(FilterResult p1) {
        FilterResult filterResult = (FilterResult) p1;
        // Null or non-Present results take the progress branch.
        if (filterResult instanceof FilterResult.Present) {
            view.showFilter((FilterResult.Present) filterResult);
        } else {
            view.showProgress();
        }
        return Unit.INSTANCE;
    }

    public FilterResultHandler(HomeView homeView) {
        super(1);
        view = homeView;
    }
}
