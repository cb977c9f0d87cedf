/*
 * Handles the outcome of a location grant. With Grant.None it hands the charging session view's
 * close events, a RouterRefreshAction and the presenter's disposables to the subscription helpers.
 * With Grant.Granted it reads the result status and asks the callbacks to resolve location
 * settings for one status code only. Other grant types do nothing.
 */
package app.charging2;

import app.charging.ChargeCallbacks;
import app.permission.Grant;
import app.presentation.ChargingSessionView;
import com.google.android.gms.common.api.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResolutionResultHandler extends Lambda<Unit> implements Function1<Grant, Unit> {
    public final HomePresenter presenter;
    public final ChargingSessionView view;
    public final ChargeCallbacks callbacks;

    public ResolutionResultHandler(HomePresenter homePresenter, ChargingSessionView chargingSessionView, ChargeCallbacks fragmentCallbacks) {
        super(1);
        this.presenter = homePresenter;
        this.view = chargingSessionView;
        this.callbacks = fragmentCallbacks;
    }

    @Override
    public Unit invoke(Grant obj) {
        Grant grant = (Grant) obj;
        if (grant instanceof Grant.None) {

            final HomePresenter homePresenter = this.presenter;
            final ChargingSessionView chargingSessionView = this.view;
            final ChargeCallbacks fragmentCallbacks = this.callbacks;
            v1.c.l0.a.b(v1.c.n0.a.e(chargingSessionView.closeEvents(), new RouterRefreshAction(fragmentCallbacks), null, null, 6), homePresenter.disposables);

        } else if (grant instanceof Grant.Granted) {

            final ChargeCallbacks fragmentCallbacks = this.callbacks;

            Status status = ((Grant.Granted) grant).result.getStatus();
            // 6: the location settings can be resolved by the user
            if (status.getStatusCode() == 6) {
                // Any other status code produces no callback, so a granted result that cannot be
                // resolved ends here silently.
                fragmentCallbacks.resolveLocationSettings(status);
            }

        }
        return Unit.INSTANCE;
    }
}
