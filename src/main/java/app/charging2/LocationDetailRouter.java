/*
 * Implements two router interfaces on top of a fragment and turns each call into Android
 * navigation: an external maps intent, an explicit activity start, or a login dialog. Every method
 * needs the fragment attached, because requireContext throws otherwise.
 */
package app.charging2;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.AddAccountActivity;
import com.brinobex.presentation.mobile.activity.ChargePointFeedbackActivity;
import com.brinobex.presentation.mobile.activity.MyVehicleActivity;

import app.charging.ChargeCode;
import app.charging.ChargeEventSource;
import app.charging.ChargeSessionPresenter;
import app.charging.session.Coordinate;
import app.ext.common.CommonExtensionsKt;

/**
 * Routes the location detail page's presenters: navigating to the charge point opens the maps
 * app, reporting it opens the charge-point feedback screen, choosing the vehicle of the estimated
 * prices opens the user's vehicles, and a request that needs a login asks for one (the add-account
 * screen's result comes back to the fragment under the request's code).
 */
public final class LocationDetailRouter implements ChargeSessionPresenter, ChargeEventSource {
    public final Fragment fragment;

    public LocationDetailRouter(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Navigation to the charge point at the given coordinates. */
    @Override
    public void onBarcode(Coordinate coordinate) {
        fragment.startActivity(CommonExtensionsKt.buildMapsIntent(null, coordinate));
    }

    /** Reports a problem with the charge point. */
    @Override
    public void startSession(long uid, String externalId, String address) {
        Intent intent = new Intent(fragment.requireContext(), ChargePointFeedbackActivity.class);
        // Three extras describe the charge point: uid as a long, and the external id and the
        // address as strings.
        intent.putExtra("uid", uid);
        intent.putExtra("location_external_id", externalId);
        intent.putExtra("address", address);
        fragment.startActivity(intent);
    }

    /** Picks the vehicle that the estimated prices are for. */
    @Override
    public void stopSession() {
        // MyVehicleActivity gets the fragment's fully qualified class name as its second argument.
        fragment.startActivity(MyVehicleActivity.newIntent(fragment.requireContext(), fragment.getClass().getName()));
    }

    /** Asks for a login with the given message; logging in opens the add-account screen for a result. */
    @Override
    public void onCode(int message, final ChargeCode code) {
        // message is a string resource id, as setMessage(int) expects; the cancel button has no
        // listener and only dismisses the dialog.
        new AlertDialog.Builder(fragment.requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.log_in, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // code.code is the request code, so the add-account result reaches this
                        // fragment's onActivityResult under that same code.
                        fragment.startActivityForResult(AddAccountActivity.Companion.createIntent(fragment.requireContext(), code),
                                code.code);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
