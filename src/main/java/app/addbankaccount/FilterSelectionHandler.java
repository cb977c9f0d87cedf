/*
 * Forwards a chosen filter to a result presenter, wrapping it in Some before rendering so the
 * presenter receives an optional that holds the filter.
 */
package app.addbankaccount;

import app.charging.model.FilterBase;
import app.optional.Optional.Some;
import app.presentation.ResultPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterSelectionHandler extends Lambda<Unit> implements Function1<FilterBase, Unit> {

    @Override
    public Unit invoke(FilterBase filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        // The null check above runs first, so Some never wraps null here.
        filterSink.render(new Some<>(filter));
        return Unit.INSTANCE;
    }

    public FilterSelectionHandler(ResultPresenter filterSink) {
        super(1);
        this.filterSink = filterSink;
    }

    public final ResultPresenter filterSink;
}
