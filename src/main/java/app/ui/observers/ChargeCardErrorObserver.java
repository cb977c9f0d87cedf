package app.ui.observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.mobile.activity.AddChargeCardActivity;

import app.business.details.AddChargeCardViewModel;

/**
 * Shows a toast for any non-null error state; null means no error.
 */
public final class ChargeCardErrorObserver implements Observer<AddChargeCardViewModel.ErrorState> {
    public final AddChargeCardActivity activity;

    public ChargeCardErrorObserver(AddChargeCardActivity addChargeCardActivity) {
        this.activity = addChargeCardActivity;
    }

    @Override
    public void onChanged(AddChargeCardViewModel.ErrorState errorState) {
        if (errorState != null) {
            // Resource id 0 is passed as it stands, so the message does not depend on which error
            // occurred.
            Toast makeText = Toast.makeText(this.activity, this.activity.getResources().getString(0), Toast.LENGTH_SHORT);
            makeText.show();
        }
    }
}
