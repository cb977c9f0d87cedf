/*
 * Runnable that makes visible the app bar of the fragment held by the ChargingStateObserver in
 * arg$0; kinds 0 and 1 run identical code. Any other kind throws a NullPointerException when run,
 * not when it is constructed.
 */
package unnamed;

import android.view.View;

import app.hc.main.ChargingStateObserver;

import com.brinobex.presentation.hc.main.HCMyChargePointFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AppBarShower implements Runnable {
    /**
     * For kinds 0 and 1 this must be a ChargingStateObserver, or the cast in run throws
     * ClassCastException.
     */
    public final Object arg$0;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                View view = HCMyChargePointFragment.getBinding(((ChargingStateObserver) this.arg$0).fragment).appBar;
                Intrinsics.checkNotNullExpressionValue(view, "binding.appBar");
                // 0 is View.VISIBLE, so the bar is shown and takes part in layout again.
                view.setVisibility(0);
                return;
            }
            case 1: {
                View view = HCMyChargePointFragment.getBinding(((ChargingStateObserver) this.arg$0).fragment).appBar;
                Intrinsics.checkNotNullExpressionValue(view, "binding.appBar");
                view.setVisibility(0);
                return;
            }
            default:
                throw null;
        }
    }

    public AppBarShower(int n, Object object) {
        this.kind = n;
        this.arg$0 = object;
    }
}
