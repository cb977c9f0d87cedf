/*
 * Keeps the process-wide record of the discovered, paired and authorized Bluetooth peripheral in
 * three static BehaviorRelay fields, each holding an Optional. The on methods update them: pairing
 * clears authorization before recording the new device, authorization records the device, and
 * disconnecting clears both paired and authorized. Readers can take the current value through
 * getPairedDevice or getAuthorizedDevice, which return null when nothing is set, or wait for
 * authorization with awaitAuthorized. Because the relays are static, every caller in the process
 * shares one state.
 */
package app.firmware.update;

import android.util.Log;

import app.ble.gatt.BluetoothPeripheral;
import app.ext.common.CommonExtensionsKt;
import app.load.response.StrictFlags;
import app.optional.Optional;
import app.optional.Required;

import com.brinobex.dev.ILogger;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public final class BluetoothDeviceRegistry {
    public static final BluetoothDeviceRegistry INSTANCE = new BluetoothDeviceRegistry();
    /**
     * Has no default value, so its getValue returns null until the first onDiscovered call.
     */
    public static final BehaviorRelay<Optional<BluetoothPeripheral>> _discoveredDevice;
    public static final BehaviorRelay<Optional<BluetoothPeripheral>> _pairedDevice;
    public static final BehaviorRelay<Optional<BluetoothPeripheral>> _authorizedDevice;
    /**
     * These views are typed as Observable, so subscribers get updates without access to accept. A
     * BehaviorRelay replays its latest value to each new subscriber.
     */
    public static final Observable<Optional<BluetoothPeripheral>> discoveredDevices;
    public static final Observable<Optional<BluetoothPeripheral>> pairedDevices;

    /**
     * Unwraps an Optional.Some into Required.Present. It casts without checking, so it must only
     * see values that passed PresentFilter.
     */
    public static final class PeripheralExtractor<T, R> implements Function {
        public static final PeripheralExtractor INSTANCE = new PeripheralExtractor<>();

        @Override // io.reactivex.functions.Function
        public Object apply(Object obj) {
            Optional optional = (Optional) obj;
            x1.m.b.i.d(optional, "it");
            return new Required.Present<>(((Optional.Some) optional).value);
        }
    }

    public static final class PresentFilter<T> implements Predicate {
        public static final PresentFilter INSTANCE = new PresentFilter<>();

        @Override // io.reactivex.functions.Predicate
        public boolean test(Object obj) {
            Optional optional = (Optional) obj;
            x1.m.b.i.d(optional, "it");
            return optional instanceof Optional.Some;
        }
    }

    static {
        BehaviorRelay<Optional<BluetoothPeripheral>> discovered = BehaviorRelay.create();
        x1.m.b.i.c(discovered, "BehaviorRelay.create<Opt\u2026l<BluetoothPeripheral>>()");
        _discoveredDevice = discovered;
        Optional.None none = Optional.None.INSTANCE;
        // Paired and authorized start as None, so their getters return null before any pairing
        // rather than finding no value.
        BehaviorRelay paired = BehaviorRelay.createDefault(none);
        x1.m.b.i.c(paired, "BehaviorRelay.createDefa\u2026uetoothPeripheral>>(None)");
        _pairedDevice = paired;
        BehaviorRelay authorized = BehaviorRelay.createDefault(none);
        x1.m.b.i.c(authorized, "BehaviorRelay.createDefa\u2026uetoothPeripheral>>(None)");
        _authorizedDevice = authorized;
        discoveredDevices = _discoveredDevice;
        pairedDevices = _pairedDevice;
    }

    public final BluetoothPeripheral extractDevice(BehaviorRelay<Optional<BluetoothPeripheral>> relay) {
        // This covers a relay that has never received a value, which only the discovered relay can
        // be at start.
        if (!(relay.getValue() != null)) {
            return null;
        }
        Object value = relay.getValue();
        x1.m.b.i.b(value);
        x1.m.b.i.c(value, "this.value!!");
        Optional optional = (Optional) value;
        if (optional instanceof Optional.Some) {
            return (BluetoothPeripheral) ((Optional.Some) optional).value;
        }
        if (x1.m.b.i.a(optional, Optional.None.INSTANCE)) {
            return null;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public final Single<Required<BluetoothPeripheral>> awaitAuthorized(long timeoutSeconds) {
        // An already authorized device is replayed and returned at once; otherwise the first Some
        // accepted later completes the Single. If none arrives within timeoutSeconds, the timeout
        // error, like any other error, is replaced by Required.Missing, so the Single does not
        // fail.
        Single authorized = _authorizedDevice.filter(PresentFilter.INSTANCE).map(PeripheralExtractor.INSTANCE).firstOrError().timeout(timeoutSeconds, TimeUnit.SECONDS).onErrorReturnItem(Required.Missing.INSTANCE);
        x1.m.b.i.c(authorized, "_authorizedDevice\n      \u2026urnItem(Required.Missing)");
        return authorized;
    }

    public final BluetoothPeripheral getAuthorizedDevice() {
        return extractDevice(_authorizedDevice);
    }

    public final BluetoothPeripheral getPairedDevice() {
        return extractDevice(_pairedDevice);
    }

    public final void logDeviceStates() {
        // The flag is read once, so the three relays are either all logged or none are.
        boolean enabled = StrictFlags.enabled;
        ILogger logger = CommonExtensionsKt.logger;
        if (enabled) {
            logger.formatDebug("BluetoothDevices", "_discoveredDevice: " + _discoveredDevice.getValue());
        }
        if (enabled) {
            logger.formatDebug("BluetoothDevices", "_pairedDevice: " + _pairedDevice.getValue());
        }
        if (enabled) {
            logger.formatDebug("BluetoothDevices", "_authorizedDevice: " + _authorizedDevice.getValue());
        }
    }

    public final void onAuthorized(BluetoothPeripheral bluetoothPeripheral) {
        x1.m.b.i.d(bluetoothPeripheral, "device");
        if (StrictFlags.enabled) {
            Log.d("BluetoothDevices", "onAuthorized " + bluetoothPeripheral);
        }
        // Leaves the paired relay as it is, since authorized and paired are set independently.
        _authorizedDevice.accept(new Optional.Some<>(bluetoothPeripheral));
    }

    public final void onDisconnected() {
        if (StrictFlags.enabled) {
            Log.d("BluetoothDevices", "onDisconnected");
        }
        BehaviorRelay authorizedRelay = _authorizedDevice;
        Optional.None none = Optional.None.INSTANCE;
        // Authorized is cleared before paired, and the discovered device is kept.
        authorizedRelay.accept(none);
        _pairedDevice.accept(none);
    }

    public final void onDiscovered(BluetoothPeripheral bluetoothPeripheral) {
        x1.m.b.i.d(bluetoothPeripheral, "device");
        if (StrictFlags.enabled) {
            Log.d("BluetoothDevices", "onDiscovered " + bluetoothPeripheral);
        }
        _discoveredDevice.accept(new Optional.Some<>(bluetoothPeripheral));
    }

    public final void onPaired(BluetoothPeripheral bluetoothPeripheral) {
        x1.m.b.i.d(bluetoothPeripheral, "device");
        if (StrictFlags.enabled) {
            Log.d("BluetoothDevices", "onPaired " + bluetoothPeripheral);
        }
        // Authorization is reset before the new device is recorded as paired, so a new pairing
        // starts unauthorized.
        _authorizedDevice.accept(Optional.None.INSTANCE);
        _pairedDevice.accept(new Optional.Some<>(bluetoothPeripheral));
    }
}
