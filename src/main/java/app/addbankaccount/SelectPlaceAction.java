package app.addbankaccount;

import app.charging.model.PlaceSource;
import app.optional.Optional;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectPlaceAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final SearchFragment owner;

    public SelectPlaceAction(final SearchFragment searchFragment) {
        super(1);
        owner = searchFragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        PlaceSource placeSource = owner.placeSource;
        if (placeSource == null) {
            // placeSource must be set before the first invocation, or this throws instead of
            // clearing.
            Intrinsics.throwUninitializedPropertyAccessException("selectedPlace");
        }
        placeSource.setPlace(Optional.None.INSTANCE);
        return Unit.INSTANCE;
    }
}
