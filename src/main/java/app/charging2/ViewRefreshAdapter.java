/*
 * Callback that tells the charge token view its token is ready on every emission. It ignores
 * whether the Optional vehicle is present or empty.
 */
package app.charging2;

import app.charging.ChargeTokenView;
import app.charging.session.MyVehicle;
import app.optional.Optional;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewRefreshAdapter extends Lambda<Unit> implements Function1<Optional<? extends MyVehicle>, Unit> {
    public final ChargeTokenView chargeTokenView;

    public ViewRefreshAdapter(ChargeTokenView chargeTokenView) {
        super(1);
        this.chargeTokenView = chargeTokenView;
    }

    @Override
    public Unit invoke(Optional<? extends MyVehicle> optional) {
        // Runs once per invoke, so repeated emissions call onTokenReady again each time.
        this.chargeTokenView.onTokenReady();
        return Unit.INSTANCE;
    }
}
