/*
 * Turns the ChargeTokenView calls into navigation, all made through the fragment it holds. When
 * adding a vehicle, the set-up screen is started for a result from the fragment, and the request
 * code records whether a cancel should end the screen. When editing, the screen is started with
 * the vehicle id and no result is expected. Every call goes through requireContext or
 * requireActivity, so it throws IllegalStateException if the fragment is not attached.
 */
package app.addbankaccount;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.FiltersActivity;
import com.brinobex.presentation.mobile.activity.SetupVehicleActivity;

import app.charging.ChargeTokenView;

/**
 * The vehicle list's router: it opens the vehicle set-up screen from the list's fragment, so that
 * the added vehicle comes back to {@link VehicleListFragment#onActivityResult} (request code 120,
 * or 121 when a cancelled add ends the screen), and it closes the screen the list is shown in.
 */
public final class VehicleListRouter implements ChargeTokenView {
    /** An added vehicle comes back; a cancelled add leaves the list as it is. */
    public static final int REQUEST_ADD_VEHICLE = 120;
    /** An added vehicle comes back; a cancelled add ends the screen. */
    public static final int REQUEST_ADD_VEHICLE_OR_CLOSE = 121;

    public final Fragment fragment;

    public VehicleListRouter(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Ends the vehicle screen. */
    @Override
    public void onFinish() {
        fragment.requireActivity().finish();
    }

    /** The selected vehicle's filter is stored: the filters screen shows it, in place of the list. */
    @Override
    public void onTokenReady() {
        fragment.startActivity(new Intent(fragment.requireContext(), FiltersActivity.class));
        // The filters screen is started first and this activity finished after it, so going back
        // from the filters screen doesn't return here.
        onFinish();
    }

    /** Opens the set-up screen to add a vehicle; closeOnCancel ends the screen when the user cancels it. */
    @Override
    public void setEnabled(boolean closeOnCancel) {
        Intent intent = new Intent(fragment.requireContext(), SetupVehicleActivity.class);
        // Example: setEnabled(true) sends request code 121, and setEnabled(false) sends 120.
        fragment.startActivityForResult(intent, closeOnCancel ? REQUEST_ADD_VEHICLE_OR_CLOSE : REQUEST_ADD_VEHICLE);
    }

    /** The interface's other open-vehicle call: opens the vehicle with this id, as {@link #onVehicleId}. */
    @Override
    public void setDuration(long vehicleId) {
        onVehicleId(vehicleId);
    }

    /** Opens the set-up screen on the user's vehicle of this id, to edit it. */
    @Override
    public void onVehicleId(long vehicleId) {
        Intent intent = new Intent(fragment.requireContext(), SetupVehicleActivity.class);
        intent.putExtra(SetupVehicleActivity.EXTRA_VEHICLE_ID, vehicleId);
        // It is started without a result request, so an edit never comes back to onActivityResult.
        fragment.startActivity(intent);
    }
}
