package app.addbankaccount;

import app.charging.model.FilterBase;
import app.core.business.view.FilterSelectionView;
import app.optional.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps each chosen filter in Optional.Some before handing it to the host; a None never comes from
 * here.
 */
public final class FilterSelectedHandler extends Lambda<Unit> implements Function1<FilterBase, Unit> {
    public final FilterSelectionView host;

    public FilterSelectedHandler(FilterSelectionView filterSelectionView) {
        super(1);
        this.host = filterSelectionView;
    }

    @Override
    public Object invoke(Object obj) {
        FilterBase filterBase = (FilterBase) obj;
        this.host.onFilterSelected(new Optional.Some<>(filterBase));
        return Unit.INSTANCE;
    }
}
