/*
 * Routes each permission state to its next step. Pending pushes Unit into the home presenter's
 * resultsRelay, granted opens the add-account flow through the callbacks, and denied cancels
 * through the callbacks. A null or any other state does nothing, and Unit is returned either way.
 */
package app.charging2;

import app.charging.ChargeCallbacks;
import app.account.PermissionStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionStateHandler extends Lambda<Unit> implements Function1<PermissionStream.PermissionState, Unit> {
    public final HomePresenter presenter;
    public final ChargeCallbacks callbacks;

    public PermissionStateHandler(HomePresenter homePresenter, ChargeCallbacks fragmentCallbacks) {
        super(1);
        this.presenter = homePresenter;
        this.callbacks = fragmentCallbacks;
    }

    @Override
    public Unit invoke(PermissionStream.PermissionState obj) {
        PermissionStream.PermissionState permissionState = (PermissionStream.PermissionState) obj;
        if (permissionState instanceof PermissionStream.PermissionState.PermissionPending) {

            this.presenter.resultsRelay.accept(Unit.INSTANCE);
        } else if (permissionState instanceof PermissionStream.PermissionState.PermissionGranted) {

            this.callbacks.openAddAccount();
        } else if (permissionState instanceof PermissionStream.PermissionState.PermissionDenied) {

            this.callbacks.onCancel();
        }
        return Unit.INSTANCE;
    }
}
