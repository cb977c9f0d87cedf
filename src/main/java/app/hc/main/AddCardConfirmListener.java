/*
 * Handles the positive button of the add-card dialog by selecting TabThird in the shared main view
 * model, the tab that BottomNavObserver maps to the cards item; the dialog and button index are
 * ignored.
 */
package app.hc.main;

import android.content.DialogInterface;

import com.brinobex.presentation.hc.main.HCMyChargePointFragment;

import app.home.chargepoint.viewmodel.MainViewModel;

public final class AddCardConfirmListener implements DialogInterface.OnClickListener {
    public final HCMyChargePointFragment fragment;

    public AddCardConfirmListener(HCMyChargePointFragment hCMyChargePointFragment) {
        this.fragment = hCMyChargePointFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HCMyChargePointFragment.getSharedViewModel(this.fragment).selectTab(MainViewModel.HcTab.TabThird.INSTANCE);
    }
}
