/*
 * Click listener that moves the schedule setup flow of an HcScheduleSetupFragment held in owner to
 * a new step on its shared view model. Kind 0 marks the dialog as shown, kind 1 marks it as
 * dismissed, and kind 2 moves to connecting. Any other kind throws a NullPointerException on
 * click.
 */
package unnamed;

import android.view.View;

import app.flow.CreateEditScheduleViewModel.Step;

import com.brinobex.presentation.hc.scheduling.HcScheduleSetupFragment;

public final class ScheduleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                HcScheduleSetupFragment.getSharedViewModel((HcScheduleSetupFragment) owner)
                        .setStep(Step.Connecting.INSTANCE);
                return;
            }
            HcScheduleSetupFragment.getSharedViewModel((HcScheduleSetupFragment) owner)
                    .setStep(Step.Dialog.DialogDismissed.INSTANCE);
            return;
        }
        HcScheduleSetupFragment.getSharedViewModel((HcScheduleSetupFragment) owner)
                .setStep(Step.Dialog.DialogShown.INSTANCE);
    }

    public ScheduleClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
