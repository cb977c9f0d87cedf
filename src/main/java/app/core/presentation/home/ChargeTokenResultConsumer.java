/*
 * A one-argument function over the permission state. Depending on the state's subtype, it either
 * ticks the presenter's results relay or opens add-account through the callbacks.
 */
package app.core.presentation.home;

import app.account.PermissionStream;
import app.charging.ChargeCallbacks;
import app.charging2.HomePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the answer to "could the user use the app" once the charge-token screen has returned. A
 * user who can now use the app ticks the presenter's results; a user who left without an account
 * is offered the add-account screen. A user still without a charge token stays on the home
 * screen, so the charge-token screen is not forced open again.
 */
public final class ChargeTokenResultConsumer extends Lambda<Unit> implements Function1<PermissionStream.PermissionState, Unit> {
    public final HomePresenter presenter;
    public final ChargeCallbacks callbacks;

    public ChargeTokenResultConsumer(HomePresenter presenter, ChargeCallbacks callbacks) {
        // Arity 1, matching the Function1 it implements.
        super(1);
        this.presenter = presenter;
        this.callbacks = callbacks;
    }

    @Override
    public Unit invoke(PermissionStream.PermissionState state) {
        // Pending ticks the relay and Granted opens add-account. Denied and any other state do
        // nothing, which is the reverse of the add-account consumer, where Denied acts and Granted
        // is ignored.
        if (state instanceof PermissionStream.PermissionState.PermissionPending) {
            // Unit carries no data, so subscribers only learn that a result arrived.
            this.presenter.resultsRelay.accept(Unit.INSTANCE);
        } else if (state instanceof PermissionStream.PermissionState.PermissionGranted) {
            this.callbacks.openAddAccount();
        }
        return Unit.INSTANCE;
    }
}
