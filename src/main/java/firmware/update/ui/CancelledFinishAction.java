/*
 * Dialog callback that ends the firmware transfer flow: it marks the owner's activity result as OK
 * and then finishes that activity.
 */
package firmware.update.ui;

import com.brinobex.presentation.hc.update.transmition.TransmitFirmwareUpdateFlowActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelledFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final FlowNavigationObserver owner;

    public CancelledFinishAction(FlowNavigationObserver owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        TransmitFirmwareUpdateFlowActivity activity = owner.activity;
        int RESULT_OK = -1;
        // -1 equals Activity.RESULT_OK, and the result is set before finish() so that it reaches
        // the caller.
        activity.setResult(RESULT_OK);
        owner.activity.finish();
        return Unit.INSTANCE;
    }
}
