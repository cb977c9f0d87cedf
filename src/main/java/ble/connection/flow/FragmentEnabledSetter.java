/*
 * Boolean callback that writes the result into the given dialog fragment's
 * locationPermissionGranted flag. It does what BleEnabledCallback does, but holds the fragment
 * directly rather than reaching it through an observer.
 */
package ble.connection.flow;

import com.brinobex.presentation.hc.ble_connection.BLEConnectCpDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragmentEnabledSetter extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BLEConnectCpDialogFragment fragment;

    @Override
    public Unit invoke(Boolean granted) {
        boolean isGranted = granted.booleanValue();
        this.fragment.locationPermissionGranted = isGranted;
        return Unit.INSTANCE;
    }

    public FragmentEnabledSetter(BLEConnectCpDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
