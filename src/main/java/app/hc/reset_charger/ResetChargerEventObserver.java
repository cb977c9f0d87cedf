/*
 * Maps each step of the charger reset flow onto the activity's UI. ResetDone navigates from the
 * reset dialog to the resetting screen, Resetting navigates up, and Idle does nothing. Confirm
 * shows a generic try-again error whose action is a ResetChargerRetryAction. ResetFailed starts a
 * new reset request. The retry action sets the step back to ResetFailed, so choosing it in the
 * dialog leads straight into another reset attempt through this observer. The activity's
 * navController and viewModel must be set before the steps that use them arrive.
 */
package app.hc.reset_charger;

import android.app.Activity;
import android.os.Bundle;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.cp_management.reset_charger.HcResetChargerFlowActivity;

import app.chargepoint.reset.ChargeResetViewModel;
import app.chargepoint.reset.ResetStateHandler;
import app.chargepoint.reset.ThrowableHandler;
import app.ext.common.CommonExtensionsKt;
import app.chargepoint.usecase.ChargeStreamSource;

import io.reactivex.Observable;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import kotlin.jvm.internal.Intrinsics;

public final class ResetChargerEventObserver<T> implements Observer<ChargeResetViewModel.ResetStep> {
    public final HcResetChargerFlowActivity activity;

    public ResetChargerEventObserver(HcResetChargerFlowActivity hcResetChargerFlowActivity) {
        this.activity = hcResetChargerFlowActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(ChargeResetViewModel.ResetStep resetStep) {
        ChargeResetViewModel.ResetStep resetStep2 = resetStep;
        // Steps are matched by equality against singleton instances, and a step not listed here is
        // ignored.
        if (Intrinsics.areEqual(resetStep2, ChargeResetViewModel.ResetStep.ResetDone.INSTANCE)) {
            NavController navController = this.activity.navController;
            if (navController != null) {
                navController.navigate(R.id.action_hcResetChargerDialogFragment_to_hcResetChargerResetting2, (Bundle) null, (NavOptions) null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        } else if (Intrinsics.areEqual(resetStep2, ChargeResetViewModel.ResetStep.ResetFailed.INSTANCE)) {
            ChargeResetViewModel chargeResetViewModel = this.activity.viewModel;
            if (chargeResetViewModel != null) {
                // The reset call runs on the view model's worker scheduler, and its events are
                // delivered on the ui scheduler.
                Observable<ChargeStreamSource.ChargeEvent> observable = chargeResetViewModel.resetChargePoint.invoke().subscribeOn(chargeResetViewModel.worker).observeOn(chargeResetViewModel.ui);
                Intrinsics.checkNotNullExpressionValue(observable, "resetChargePoint()\n     \u2026           .observeOn(ui)");
                // mask 4: no onComplete handler, the default one is used
                v1.c.n0.a.e(observable, new ResetStateHandler(chargeResetViewModel), ThrowableHandler.INSTANCE, null, 4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                throw null;
            }
        } else if (Intrinsics.areEqual(resetStep2, ChargeResetViewModel.ResetStep.Resetting.INSTANCE)) {
            NavController navController2 = this.activity.navController;
            if (navController2 != null) {
                // navigateUp returns to the previous destination on the back stack.
                navController2.navigateUp();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        } else if (Intrinsics.areEqual(resetStep2, ChargeResetViewModel.ResetStep.Idle.INSTANCE)) {
        } else {
            if (Intrinsics.areEqual(resetStep2, ChargeResetViewModel.ResetStep.Confirm.INSTANCE)) {
                Activity activity = this.activity;
                String string = activity.getString(R.string.general_error_please_try_again);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.general_error_please_try_again)");
                // an empty title is left out of the dialog
                CommonExtensionsKt.showErrorDialog(activity, "", string, new ResetChargerRetryAction(this));
            }
        }
    }
}
