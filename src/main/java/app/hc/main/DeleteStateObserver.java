/*
 * Turns delete results posted to the view model's deleteState into UI. NotFound shows the deleting
 * dialog, Searching closes it, and Found closes it and shows a delete error alert. Both closing
 * branches then post null back to deleteState.
 */
package app.hc.main;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.chargepoint.usecase.CardLookup;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.main.HcCpCardsFragment;

import java.util.Objects;

public final class DeleteStateObserver<T> implements Observer {

    public final HcCpCardsFragment fragment;
    public final DeletingDialogFragment deleteDialog;

    @Override
    public void onChanged(Object o) {
        CardLookup.LookupResult result = (CardLookup.LookupResult) o;
        if (x1.m.b.i.a(result, CardLookup.LookupResult.NotFound.INSTANCE)) {
            androidx.fragment.app.FragmentManager fragmentManager = this.fragment.getFragmentManager();
            // getFragmentManager() can be null when the fragment is detached; the dialog is then
            // not shown.
            if (fragmentManager != null) {
                deleteDialog.show(fragmentManager, this.fragment.getString(R.string.hc_deleting));
            }
        } else if (x1.m.b.i.a(result, CardLookup.LookupResult.Searching.INSTANCE)) {
            deleteDialog.dismiss();
            // Clearing the value stops an observer attached later from replaying this result,
            // since LiveData hands its last value to new observers.
            HcCpCardsFragment.access$getViewModel$p(this.fragment).deleteState.postValue(null);
        } else if (x1.m.b.i.a(result, CardLookup.LookupResult.Found.INSTANCE)) {
            deleteDialog.dismiss();
            Fragment cardsFragment = this.fragment;
            int access$get$cp = HcCpCardsFragment.DEFAULT_VALUE;
            Objects.requireNonNull(cardsFragment);
            // DeleteErrorAction posts Found when the delete stream fails, so a failed delete ends
            // in this alert.
            new AlertDialog.Builder(cardsFragment.getContext()).setTitle(R.string.hc_error_alert_title)
                    .setMessage(R.string.hc_delete_card_error_message).setPositiveButton(R.string.ok, DismissDialogListener.INSTANCE).show();
            HcCpCardsFragment.access$getViewModel$p(this.fragment).deleteState.postValue(null);
        }
    }

    public DeleteStateObserver(HcCpCardsFragment fragment2, DeletingDialogFragment deleteDialog2) {
        this.fragment = fragment2;
        this.deleteDialog = deleteDialog2;
    }
}
