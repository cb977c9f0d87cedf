/*
 * Reacts to access steps for the charge point access preference fragment held in owner, and kind
 * chooses the reaction. Kind 0 maps the step to a charging progress on the fragment's view model:
 * Granted sets it running, any Payment step sets it idle, and other steps do nothing. Kind 1
 * handles payment choices: NoPayment logs an add-cards click and opens the add-charge-token flow,
 * and Cards logs a manage-cards click and switches the shared view model to the third tab. Any
 * other kind throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.common.state.Progress;
import app.obrenex.ObreNexViewModel.AccessStep;
import app.home.chargepoint.viewmodel.MainViewModel;

import com.brinobex.presentation.hc.add_token.HcAddChargeTokenFlowActivity;
import com.brinobex.presentation.hc.cp_management.access_preferences.HcChargePointAccessPreferenceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccessPreferenceHandler extends Lambda<Unit> implements Function1<AccessStep, Unit> {
    /**
     * Chooses the branch in invoke; only 0 and 1 are handled.
     */
    public final int kind;
    /**
     * Must be an HcChargePointAccessPreferenceFragment, because every branch casts it without a
     * check.
     */
    public final Object owner;

    @Override
    public final Unit invoke(AccessStep accessStep) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(accessStep, "it");
            if (Intrinsics.areEqual(accessStep, AccessStep.Payment.NoPayment.INSTANCE)) {
                ((HcChargePointAccessPreferenceFragment) owner).getViewModel().appAnalytics
                        .trackClick("cp_management", "add_cards");
                Activity activity = ((HcChargePointAccessPreferenceFragment) owner).getActivity();
                // With no activity attached, the click is still tracked but no screen opens.
                if (activity != null) {
                    Context context = ((HcChargePointAccessPreferenceFragment) owner).getContext();
                    // Once an activity exists, a context is required: a null context throws here
                    // before any Intent is built with it.
                    Intrinsics.checkNotNull(context);
                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    Intrinsics.checkParameterIsNotNull(context, "context");
                    activity.startActivity(new Intent(context, HcAddChargeTokenFlowActivity.class));
                }
            } else if (accessStep instanceof AccessStep.Payment.Cards) {
                ((HcChargePointAccessPreferenceFragment) owner).getViewModel().appAnalytics
                        .trackClick("cp_management", "manage_cards");
                MainViewModel sharedViewModel = ((HcChargePointAccessPreferenceFragment) owner).sharedViewModel;
                // sharedViewModel must be assigned before this runs; reaching here while it is
                // null throws an uninitialized-property exception.
                if (sharedViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                    throw null;
                }
                sharedViewModel.selectTab(MainViewModel.HcTab.TabThird.INSTANCE);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(accessStep, "it");
        // Granted is matched by equality with its singleton, while the idle branch accepts any
        // Payment instance through instanceof.
        if (Intrinsics.areEqual(accessStep, AccessStep.Granted.INSTANCE)) {
            ((HcChargePointAccessPreferenceFragment) owner).getViewModel()
                    .chargeWith(Progress.ProgressRunning.INSTANCE);
        } else if (accessStep instanceof AccessStep.Payment) {
            ((HcChargePointAccessPreferenceFragment) owner).getViewModel()
                    .chargeWith(Progress.ProgressIdle.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public AccessPreferenceHandler(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
}
