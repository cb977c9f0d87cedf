/*
 * Shows a short general error toast on the add-card screen for every non-null error state it
 * receives, and does nothing for null. The state is not changed or consumed here, so each non-null
 * delivery produces one toast.
 */
package app.ui.observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.AddChargeCardActivity;

import app.business.details.AddChargeCardViewModel;

public final class ChargeCardErrorObserver implements Observer<AddChargeCardViewModel.ErrorState> {
    public final AddChargeCardActivity activity;

    public ChargeCardErrorObserver(AddChargeCardActivity addChargeCardActivity) {
        this.activity = addChargeCardActivity;
    }

    @Override
    public void onChanged(AddChargeCardViewModel.ErrorState errorState) {
        if (errorState != null) {
            // The error state carries no message, so the general one is shown whichever error
            // occurred.
            Toast makeText = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.general_error_please_try_again), Toast.LENGTH_SHORT);
            makeText.show();
        }
    }
}
