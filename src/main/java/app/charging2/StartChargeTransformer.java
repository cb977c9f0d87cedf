/*
 * Applies a vehicle filter for an optional vehicle and then re-emits the same optional. Some
 * changes the filter to the vehicle's id, None uses an already completed Completable, and any
 * other subtype throws NoWhenBranchMatchedException.
 */
package app.charging2;

import app.charging.session.MyVehicle;
import app.optional.Optional;
import app.vehicle.VehicleFilter;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class StartChargeTransformer<T, R> implements Function {

    public final DeferredFetch fetch;

    public StartChargeTransformer(DeferredFetch fetch) {
        this.fetch = fetch;
    }

    @Override
    public final Object apply(Object obj) {
        io.reactivex.Completable completable;
        Optional optional = (Optional) obj;
        x1.m.b.i.d(optional, "it");
        if (optional instanceof Optional.Some) {
            completable = this.fetch.filterChangeAction.applyChange(new VehicleFilter.Id.ById(((MyVehicle) ((Optional.Some) optional).value).id));
        } else if (x1.m.b.i.a(optional, Optional.None.INSTANCE)) {
            completable = CompletableEmpty.INSTANCE;
            x1.m.b.i.c(completable, "Completable.complete()");
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        io.reactivex.internal.operators.single.SingleJust just = new io.reactivex.internal.operators.single.SingleJust<>(optional);
        // andThen subscribes to the Single only after the Completable finishes, so the optional is
        // emitted after the filter change. An error from applyChange ends the result without
        // emitting the optional.
        return completable.andThen(just);
    }
}
