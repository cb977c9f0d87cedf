/*
 * Permission-result callback that unboxes the Boolean and stores it in the
 * locationPermissionGranted flag of the fragment held by its BleStateObserver; a null argument
 * throws on unboxing.
 */
package ble.connection.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BleEnabledCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BleStateObserver observer;

    @Override
    public Unit invoke(Boolean granted) {
        boolean isEnabled = granted.booleanValue();
        BleStateObserver bleStateObserver = this.observer;
        bleStateObserver.fragment.locationPermissionGranted = isEnabled;
        return Unit.INSTANCE;
    }

    public BleEnabledCallback(BleStateObserver bleStateObserver) {
        super(1);
        this.observer = bleStateObserver;
    }
}
