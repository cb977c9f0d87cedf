/*
 * Keeps the MyVehicleActivity given at construction in a final public field that MyVehicleProvider
 * reads.
 */
package app.di.activity2;

import app.di.module.BaseModule;

import com.brinobex.presentation.mobile.activity.MyVehicleActivity;

public class MyVehicleHolder extends BaseModule {

    public final MyVehicleActivity activity;

    public MyVehicleHolder(
            MyVehicleActivity activity
    ) {
        this.activity = activity;
    }
}
