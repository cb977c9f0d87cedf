/*
 * A one-argument function over the permission state. Depending on the state's subtype, it either
 * cancels through the callbacks or ticks the presenter's results relay.
 */
package app.core.presentation.home;

import app.account.PermissionStream;
import app.charging.ChargeCallbacks;
import app.charging2.HomePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the answer to "could the user use the app" once the add-account screen has returned. A
 * user who now has an account but no charge token goes on to the charge-token screen; a user who
 * can use the app ticks the presenter's results. A user still without an account is left on the
 * home screen, so backing out of the add-account screen does not open it again.
 */
public final class AddAccountResultConsumer extends Lambda<Unit> implements Function1<PermissionStream.PermissionState, Unit> {
    public final HomePresenter presenter;
    public final ChargeCallbacks callbacks;

    public AddAccountResultConsumer(HomePresenter presenter, ChargeCallbacks callbacks) {
        // Arity 1, matching the Function1 it implements.
        super(1);
        this.presenter = presenter;
        this.callbacks = callbacks;
    }

    @Override
    public Unit invoke(PermissionStream.PermissionState state) {
        // States are checked by subtype. Denied goes to the callbacks, Pending ticks the relay,
        // and any other state, Granted included, does nothing.
        if (state instanceof PermissionStream.PermissionState.PermissionDenied) {
            this.callbacks.onCancel();
        } else if (state instanceof PermissionStream.PermissionState.PermissionPending) {
            // Unit carries no data, so subscribers of resultsRelay only learn that a result
            // arrived.
            this.presenter.resultsRelay.accept(Unit.INSTANCE);
        }
        // Every branch returns Unit, including the one where nothing happens.
        return Unit.INSTANCE;
    }
}
