/*
 * Decides what a start/stop request does, based on the charge point's access preference. With
 * AccessPreferenceNone it shows a dialog asking the user to add a card: OK moves to the cards tab
 * through AddCardConfirmListener, and Cancel just dismisses. A Selected preference or
 * NoAccessPreference goes straight to the view model's onStartStopClicked, and any other state is
 * ignored. Every path returns Unit.
 */
package app.hc.main;

import android.app.AlertDialog;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.main.HCMyChargePointFragment;

import java.util.Objects;

import app.home.chargepoint.viewmodel.ChargePointViewModel.AccessPreferenceState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class AddCardDialogAction extends Lambda<Unit> implements Function1<AccessPreferenceState, Unit> {
    public final HCMyChargePointFragment fragment;

    public AddCardDialogAction(HCMyChargePointFragment hCMyChargePointFragment) {
        // The 1 passed to Lambda is the function's arity, matching the single parameter of invoke.
        super(1);
        this.fragment = hCMyChargePointFragment;
    }

    @Override
    public Unit invoke(AccessPreferenceState value) {
        AccessPreferenceState accessPreferenceState = (AccessPreferenceState) value;
        i.d(accessPreferenceState, "it");
        if (i.a(accessPreferenceState, AccessPreferenceState.AccessPreferenceSelected.AccessPreferenceNone.INSTANCE)) {
            HCMyChargePointFragment fragment = this.fragment;
            Objects.requireNonNull(fragment);
            new AlertDialog.Builder(fragment.getContext()).setTitle(R.string.hc_dialog_add_card_title).setMessage(R.string.hc_dialog_add_card_message).setPositiveButton(R.string.ok, new AddCardConfirmListener(fragment)).setNegativeButton(R.string.cancel, CloseDialogListener.INSTANCE).show();
        } else if (accessPreferenceState instanceof AccessPreferenceState.AccessPreferenceSelected.Selected) {
            // Selected is matched with instanceof, so any Selected instance takes this path
            // whatever it holds; the state is passed on unchanged.
            HCMyChargePointFragment.getViewModel(this.fragment).onStartStopClicked(accessPreferenceState);
        } else if (i.a(accessPreferenceState, AccessPreferenceState.NoAccessPreference.INSTANCE)) {
            HCMyChargePointFragment.getViewModel(this.fragment).onStartStopClicked(accessPreferenceState);
        }
        return Unit.INSTANCE;
    }
}
