/*
 * Subclasses inherit the bookkeeping: each instance adds one to the relay after its creation
 * completes and subtracts one before destruction, and relay subscribers see every change.
 */
package app.ui.observers;

import android.os.Bundle;

import app.chargepoint.usecase.PaymentScreen;

import com.jakewharton.rxrelay2.BehaviorRelay;

// keeps the shared count of live activities that use the charge point connection
public class ConnectedActivitiesCounter extends BaseThemedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BehaviorRelay<Integer> connectedActivities = PaymentScreen.Counter.cpConnectedActivities;
        Integer value = connectedActivities.getValue();
        connectedActivities.accept(value + 1);
    }

    @Override
    public void onDestroy() {
        BehaviorRelay<Integer> connectedActivities = PaymentScreen.Counter.cpConnectedActivities;
        Integer value = connectedActivities.getValue();
        // The decrement happens before super.onDestroy, so the count drops while the activity is
        // still being torn down.
        connectedActivities.accept(value - 1);
        super.onDestroy();
    }

}
