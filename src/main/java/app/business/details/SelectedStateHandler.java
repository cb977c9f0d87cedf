/*
 * Records the latest map bounds on MapViewModel.lastBounds, overwriting the earlier value. It
 * keeps no history and starts no other work, so with two bound changes in a row only the second
 * remains.
 */
package app.business.details;

import app.map.bounds.BoundsChanged;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectedStateHandler extends Lambda<Unit> implements Function1<BoundsChanged, Unit> {
    public final MapViewModel viewModel;

    public SelectedStateHandler(MapViewModel mapViewModel) {
        super(1);
        this.viewModel = mapViewModel;
    }

    @Override
    public Unit invoke(BoundsChanged obj) {
        BoundsChanged boundsChanged = (BoundsChanged) obj;
        x1.m.b.i.d(boundsChanged, "value");
        this.viewModel.lastBounds = boundsChanged;
        return Unit.INSTANCE;
    }
}
