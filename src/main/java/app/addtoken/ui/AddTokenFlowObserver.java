/*
 * Drives the add-token screen flow by turning each step pushed into the observed data into one
 * NavController action on the activity, or into finishing it. Singleton steps are checked one
 * after another. SuccessfullyScanned and AddName carry data, so they are matched by type and
 * unpacked into a Bundle of arguments. Saving picks its action from the screen currently shown,
 * and a step that matches no branch is ignored.
 */
package app.addtoken.ui;

import android.os.Bundle;
import androidx.lifecycle.Observer;

import app.addtoken.viewmodel.AddChargeTokenViewModel.AddTokenStep;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.add_token.HcAddChargeTokenFlowActivity;

import x1.m.b.i;

public final class AddTokenFlowObserver<T> implements Observer {
    public final HcAddChargeTokenFlowActivity activity;

    public AddTokenFlowObserver(HcAddChargeTokenFlowActivity hcAddChargeTokenFlowActivity) {
        this.activity = hcAddChargeTokenFlowActivity;
    }

    @Override
    public void onChanged(Object obj) {
        // The cast throws ClassCastException if the observed value is anything other than an
        // AddTokenStep.
        AddTokenStep addTokenStep = (AddTokenStep) obj;
        if (i.a(addTokenStep, AddTokenStep.Intro.INSTANCE)) {
            this.activity.getNavController().navigate(R.id.action_failedTokenScannedDialogFragment_to_addChargeTokenStepsDialogFragment, (Bundle) null, null);
        } else if (i.a(addTokenStep, AddTokenStep.Scanning.INSTANCE)) {
            this.activity.getNavController().navigate(R.id.action_addChargeTokenStepsDialogFragment_to_waitingScanTokenDialogFragment, (Bundle) null, null);
        } else if (addTokenStep instanceof AddTokenStep.SuccessfullyScanned) {
            AddTokenStep.SuccessfullyScanned scanned = (AddTokenStep.SuccessfullyScanned) addTokenStep;
            String rfid = scanned.getRfId().value;
            String tokenName = scanned.getTokenName();
            long tokenDate = scanned.getDate();
            i.d(rfid, "rfid");
            i.d(tokenName, "tokenName");
            // The date travels as a long under token_date, next to the rfid and name strings, and
            // the destination receives all three as its arguments.
            Bundle bundle = new Bundle();
            bundle.putString("rfid", rfid);
            bundle.putString("token_name", tokenName);
            bundle.putLong("token_date", tokenDate);
            this.activity.getNavController().navigate(R.id.action_waitingScanTokenDialogFragment_to_successfullyTokenScannedDialogFragment, bundle, null);
        } else if (i.a(addTokenStep, AddTokenStep.Done.INSTANCE)) {
            this.activity.getNavController().navigate(R.id.action_addChargeTokenStepsDialogFragment_to_failedTokenScannedDialogFragment, (Bundle) null, null);
        } else if (i.a(addTokenStep, AddTokenStep.Saving.INSTANCE)) {
            // Only move to the failure screen from one of the scanning steps
            androidx.navigation.NavDestination destination = this.activity.getNavController().getCurrentDestination();
            // Starts from the waiting-scan action and keeps it when that dialog is showing.
            // Otherwise the steps dialog's action is used if that dialog is showing, and with any
            // other destination, or none, nothing happens. For example, with
            // addChargeTokenStepsDialogFragment on screen the first test fails, the second passes
            // and actionId switches.
            int actionId = R.id.action_waitingScanTokenDialogFragment_to_failedTokenScannedDialogFragment;
            if (destination == null || destination.getId() != R.id.waitingScanTokenDialogFragment) {
                androidx.navigation.NavDestination destination2 = this.activity.getNavController().getCurrentDestination();
                if (destination2 == null || destination2.getId() != R.id.addChargeTokenStepsDialogFragment) {
                    return;
                }
                actionId = R.id.action_addChargeTokenStepsDialogFragment_to_failedTokenScannedDialogFragment;
            }
            // The action id is the one that starts from the current screen.
            this.activity.getNavController().navigate(actionId, (Bundle) null, null);
        } else if (addTokenStep instanceof AddTokenStep.AddName) {
            AddTokenStep.AddName named = (AddTokenStep.AddName) addTokenStep;
            String value = named.getTokenName().value;
            String rfid = named.getRfId().value;
            i.d(value, "tokeName");
            i.d(rfid, "rfid");
            // Unlike the scanned step, only the name and rfid are passed here, with no date.
            Bundle bundle2 = new Bundle();
            bundle2.putString("token_name", value);
            bundle2.putString("rfid", rfid);
            this.activity.getNavController().navigate(R.id.action_successfullyTokenScannedDialogFragment_to_addTokenNameDialogFragment, bundle2, null);
        } else if (i.a(addTokenStep, AddTokenStep.Error.INSTANCE)) {
            // Error closes the whole activity instead of moving to another screen.
            this.activity.finish();
        }
    }
}
