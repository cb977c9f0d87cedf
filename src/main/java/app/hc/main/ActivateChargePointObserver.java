/*
 * Starts the charge-point activation flow when a true value arrives from HcMainActivity; false
 * values do nothing.
 */
package app.hc.main;

import android.content.Intent;
import androidx.lifecycle.Observer;

import com.brinobex.presentation.hc.activate_cp.ActivateChargePointFlowActivity;

import x1.m.b.i;

public final class ActivateChargePointObserver<T> implements Observer {
    public final HcMainActivity activity;

    public ActivateChargePointObserver(HcMainActivity hcMainActivity) {
        this.activity = hcMainActivity;
    }

    @Override
    public void onChanged(Object value) {
        Boolean bool = (Boolean) value;
        i.c(bool, "it");
        if (bool.booleanValue()) {
            HcMainActivity hcMainActivity = this.activity;
            // prepareActivation runs before the new activity starts, and the flow's result comes
            // back to the activity's onActivityResult under request code 1001.
            hcMainActivity.prepareActivation();
            i.d(hcMainActivity, "context");
            hcMainActivity.startActivityForResult(new Intent(hcMainActivity, ActivateChargePointFlowActivity.class), 1001);
        }
    }
}
