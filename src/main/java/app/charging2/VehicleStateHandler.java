/*
 * A one-argument function that takes the optional result of a charge point lookup and updates the
 * view's refresh indicator and selected item.
 */
package app.charging2;

import app.charging.model.ChargePointDetails;
import app.optional.Optional;
import app.presentation.EventsView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Ends the refresh started for a location request and shows the looked-up charge point details;
 * when the location has no details the refresh still ends and the shown item stays as it was.
 */
public final class VehicleStateHandler extends Lambda<Unit> implements Function1<Optional<ChargePointDetails>, Unit> {
    public final EventsView2 view;

    public VehicleStateHandler(EventsView2 view) {
        // Arity 1, matching the Function1 it implements.
        super(1);
        this.view = view;
    }

    @Override
    public Unit invoke(Optional<ChargePointDetails> details) {
        // Runs first and unconditionally, before the result is inspected.
        this.view.setRefreshing(false);
        if (details instanceof Optional.Some) {
            // Unwraps the value held by Some and selects it.
            this.view.setSelectedItem(((Optional.Some<ChargePointDetails>) details).value);
        }
        // Unit is the required return value of a Function1 that returns Unit.
        return Unit.INSTANCE;
    }
}
