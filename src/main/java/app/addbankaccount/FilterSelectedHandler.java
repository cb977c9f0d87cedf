/*
 * Forwards a chosen filter to the result presenter, wrapping it in Optional.Some so the presenter
 * renders it as a present selection; each call renders once and returns Unit.
 */
package app.addbankaccount;

import app.charging.model.FilterBase;
import app.presentation.ResultPresenter;
import app.optional.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterSelectedHandler extends Lambda<Unit> implements Function1<FilterBase, Unit> {
    public final ResultPresenter host;

    public FilterSelectedHandler(ResultPresenter filterSelectionView) {
        super(1);
        this.host = filterSelectionView;
    }

    @Override
    public Unit invoke(FilterBase filterBase) {
        this.host.render(new Optional.Some<>(filterBase));
        return Unit.INSTANCE;
    }
}
