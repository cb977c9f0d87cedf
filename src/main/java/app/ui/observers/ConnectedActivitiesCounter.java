package app.ui.observers;

import android.os.Bundle;

import app.chargepoint.usecase.PaymentScreen;

// keeps the shared count of live activities that use the charge point connection
public class ConnectedActivitiesCounter extends BaseThemedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every increment in onCreate is matched by a decrement in onDestroy, so the count
        // reflects live screens.
        g.j.b.b<Integer> connectedActivities = PaymentScreen.Counter.cpConnectedActivities;
        // Assumes the relay already holds a value; an empty relay makes the unboxing throw.
        Integer value = connectedActivities.t0();
        connectedActivities.accept(value + 1);
    }

    @Override
    public void onDestroy() {
        g.j.b.b<Integer> connectedActivities = PaymentScreen.Counter.cpConnectedActivities;
        Integer value = connectedActivities.t0();
        connectedActivities.accept(value - 1);
        super.onDestroy();
    }

}
