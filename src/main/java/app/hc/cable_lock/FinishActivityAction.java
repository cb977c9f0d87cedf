/*
 * No-argument callback that closes the given cable-lock flow activity by calling finish. The cable
 * observers pass it to showErrorDialog as the dialog's action.
 */
package app.hc.cable_lock;

import com.brinobex.presentation.hc.cp_management.cable_lock.RalraRenFlowActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final RalraRenFlowActivity activity;

    public FinishActivityAction(RalraRenFlowActivity ralraRenFlowActivity) {
        super(0);
        this.activity = ralraRenFlowActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
