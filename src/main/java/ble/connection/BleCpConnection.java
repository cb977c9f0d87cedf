/*
 * Runs the BLE link to the stored charger as a state machine shared with BluetoothDeviceRegistry.
 * connect starts a scan together with a timeout; a device the registry reports as discovered is
 * paired, and a paired device goes through service discovery and the hand shake. Each outcome is
 * pushed into stateRelay, which observeEvents exposes. observeState derives a loading or idle
 * state from the adapter and the state receiver. reset derives the screen event again from the
 * registry, and setLoading either resets or tears down and reconnects.
 */
package ble.connection;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.content.Context;
import android.util.Log;

import app.ble.gatt.BleDevice;
import app.ble.gatt.BluetoothPeripheral;
import app.ble.gatt.Peripheral;
import app.bluetooth.BluetoothStateReceiver;
import app.bluetooth.frames.ScanClient;
import app.chargepoint.usecase.ConnectionStateUseCase;
import app.chargepoint.usecase.PaymentScreen;
import app.charging.repository.ChargingPreferencesRepository;
import app.common.state.BLEState;
import app.common.state.LoadState;
import app.common.state.MaybeSerial;
import app.firmware.update.BluetoothDeviceRegistry;
import app.load.response.Logger;
import app.load.response.StrictFlags;
import app.optional.Optional;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import unnamed.DevicePairingLogger;

/**
 * The connection to the user's charge point over BLE. Scans for the charger whose serial is
 * stored, connects to the device found, discovers its services and runs the hand shake; each step
 * is told to the screens as a ScreenEvent. The devices themselves are kept in
 * BluetoothDeviceRegistry: found, then paired, then authorized.
 */
public final class BleCpConnection implements PaymentScreen {
    /** How long a scan may run before the charge point counts as not found. */
    public static final long SCAN_TOO_LONG_SECONDS = 30L;

    public final BluetoothStateReceiver bluetoothStateReceiver;
    public final ConnectionStateUseCase handShakeFactory;
    public final ChargingPreferencesRepository configurationLocalStore;
    public final Application application;
    public final Logger errorReporter;
    /**
     * Read once at construction from StrictFlags.enabled, so a later change of the flag does not
     * affect this instance's logging.
     */
    public final boolean debugEnabled;
    public final ConnectionLog logger;
    public final String logTag;
    /**
     * Starts with Loading.Busy and, as a BehaviorRelay, replays the latest event to each new
     * observer of observeEvents.
     */
    public final BehaviorRelay<ScreenEvent> stateRelay;
    /**
     * Holds the scan and its timeout; connect clears it before every new scan, so an earlier scan
     * or timer never runs beside a new one.
     */
    public final CompositeDisposable scanDisposables;
    public final CompositeDisposable pairDisposables;
    /**
     * Cleared by setLoading when the device is not kept.
     */
    public final CompositeDisposable handShakeDisposables;
    /**
     * Holds the two registry subscriptions made in the constructor; no method here clears them, so
     * they last as long as the instance.
     */
    public final CompositeDisposable registryDisposables;

    /**
     * Subscribes to the registry's discovered and paired streams at once, so a device reported
     * before connect is called is still handled. Both pipelines keep only Some values and skip any
     * empty one. In the paired pipeline, switchMapMaybe drops a service discovery still running
     * when a newer paired device arrives, and a discovery that completes empty emits nothing.
     */
    public BleCpConnection(BluetoothStateReceiver bluetoothStateReceiver, ConnectionStateUseCase handShakeFactory, ChargingPreferencesRepository configurationLocalStore, Application application, Logger errorReporter) {
        this.bluetoothStateReceiver = bluetoothStateReceiver;
        this.handShakeFactory = handShakeFactory;
        this.configurationLocalStore = configurationLocalStore;
        this.application = application;
        this.errorReporter = errorReporter;
        this.debugEnabled = StrictFlags.enabled;
        this.logger = new ConnectionLog();
        this.logTag = "BleCpConnection";
        // Busy is the event for no paired device, the same one reset chooses in that case.
        this.stateRelay = BehaviorRelay.createDefault(ScreenEvent.Loading.Busy.INSTANCE);
        this.scanDisposables = new CompositeDisposable();
        this.pairDisposables = new CompositeDisposable();
        this.handShakeDisposables = new CompositeDisposable();
        this.registryDisposables = new CompositeDisposable();
        // A found device is connected to at once, unless one is paired already.
        this.registryDisposables.add(BluetoothDeviceRegistry.discoveredDevices
                .doOnEach((io.reactivex.functions.Consumer<Object>) new DiscoveredDeviceLogger<>(this))
                .doOnEach((io.reactivex.functions.Consumer<Object>) new DevicePairingLogger<>(0, this))
                .filter(device -> device instanceof Optional.Some)
                .map(device -> new BleDevice((Peripheral) ((Optional.Some<BluetoothPeripheral>) device).value))
                .filter(NoChargePointPredicate.INSTANCE::test)
                .subscribe(device -> new PairToDeviceHandler(this).invoke(device), new ScanErrorHandler(this)::invoke));
        // A paired device gets its services discovered, then the hand shake.
        this.registryDisposables.add(BluetoothDeviceRegistry.pairedDevices
                .doOnEach((io.reactivex.functions.Consumer<Object>) new PairedDeviceLogger<>(this))
                .doOnEach((io.reactivex.functions.Consumer<Object>) new DevicePairingLogger<>(1, this))
                .filter(device -> device instanceof Optional.Some)
                .map(device -> (BleDevice) ((Optional.Some<BluetoothPeripheral>) device).value)
                .doOnNext(new DeviceConnectedConsumer<>(this))
                .switchMapMaybe(new DiscoverServicesMapper<>(this))
                .subscribe(device -> new PairedDeviceResultHandler(this).invoke(device), new HandShakeErrorHandler(this)::invoke));
    }

    /**
     * Writes a debug line only when debugEnabled was true at construction; otherwise the message
     * is dropped, though the caller has already built it.
     */
    public void log(String message) {
        if (this.debugEnabled) {
            this.logger.debug(this.logTag, message);
        }
    }

    /** Bluetooth off is Idle (nothing can be done), on is Loading (the connection can go ahead). */
    @Override
    public Observable<LoadState> observeState() {
        // getSystemService can give null, and getAdapter gives null on a device without Bluetooth;
        // both cases count as Disabled.
        BluetoothManager manager = (BluetoothManager) this.application.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        BLEState current = adapter != null && adapter.isEnabled() ? BLEState.Enabled.INSTANCE : BLEState.Disabled.INSTANCE;
        // startWith puts the adapter's state at the moment of the call first, so a subscriber gets
        // a value at once before the receiver reports any change; e.g. adapter off, then the
        // receiver sends Enabled, gives Idle, then Loading.
        return this.bluetoothStateReceiver.getStateRelay().startWith(current).map(state -> state instanceof BLEState.Enabled ? LoadState.LoadStateLoading.INSTANCE : LoadState.LoadStateIdle.INSTANCE);
    }

    @Override
    public Observable<ScreenEvent> observeEvents() {
        // hide keeps callers from casting back to the relay and pushing events themselves.
        return this.stateRelay.hide();
    }

    @Override
    public void reset() {
        log("reset");
        BluetoothDeviceRegistry.INSTANCE.logDeviceStates();
        // Order matters: an authorized device outranks a paired one, so a device that is both
        // shows Approved; a device that is only paired shows Idle, and none shows Busy.
        if (BluetoothDeviceRegistry.INSTANCE.getAuthorizedDevice() != null) {
            this.stateRelay.accept(ScreenEvent.Submission.Approved.INSTANCE);
        } else if (BluetoothDeviceRegistry.INSTANCE.getPairedDevice() != null) {
            this.stateRelay.accept(ScreenEvent.Loading.Idle.INSTANCE);
        } else {
            this.stateRelay.accept(ScreenEvent.Loading.Busy.INSTANCE);
        }
    }

    /**
     * Starts a scan for the stored charger on the given scheduler. A device already paired is
     * kept; without a stored serial or with Bluetooth off there is nothing to look for and the
     * screen shows Refreshing.
     */
    @Override
    public void connect(Scheduler scheduler) {
        log("connect");
        // A paired device means the link exists already, so the screen is only synced again from
        // the registry and no scan starts.
        if (BluetoothDeviceRegistry.INSTANCE.getPairedDevice() != null) {
            reset();
            return;
        }
        // Ends any earlier scan and its timer before deciding whether a new one starts, so even
        // the early return below leaves nothing running.
        this.scanDisposables.clear();
        MaybeSerial serial = this.configurationLocalStore.getChargerSerial();
        BluetoothManager manager = (BluetoothManager) this.application.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        // The scanner is looked up only while the adapter is on; with Bluetooth off it stays null
        // and the early return follows.
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (!(serial instanceof MaybeSerial.Present) || scanner == null) {
            log("connect: no serial or no scanner");
            this.stateRelay.accept(ScreenEvent.Refreshing.INSTANCE);
            return;
        }
        // Connecting: the scan is its first step.
        this.stateRelay.accept(ScreenEvent.Loading.Idle.INSTANCE);
        // The scan filter is empty; the stored serial is handed to ScanClient separately, along
        // with the error reporter.
        ScanClient scanClient = new ScanClient(scanner, new ScanFilter.Builder().build(), ((MaybeSerial.Present) serial).getValue().value, this.errorReporter);
        // Scanning runs on the caller's scheduler; each found event goes to DeviceFoundHandler and
        // a failure goes to ScanErrorHandler.
        this.scanDisposables.add(scanClient.startScanning().subscribeOn(scheduler).subscribe(event -> new DeviceFoundHandler(this).invoke(event), new ScanErrorHandler(this)::invoke));
        // Fires once after SCAN_TOO_LONG_SECONDS on the same scheduler; since it sits in
        // scanDisposables, the next connect, or a setLoading that does not keep the device,
        // cancels it.
        this.scanDisposables.add(Completable.timer(SCAN_TOO_LONG_SECONDS, TimeUnit.SECONDS, scheduler).subscribe(new ScanTimeoutHandler(this)::invoke));
    }

    @Override
    public void setLoading(boolean loading, boolean keepDevice) {
        log("setLoading " + loading + ", keepDevice " + keepDevice);
        // loading false only syncs the screen again from the registry; no subscription is touched.
        if (!loading) {
            reset();
            return;
        }
        // Without keepDevice the scan, its timer and the hand shake are stopped and the registry
        // is told the device is gone, so the connect below finds no paired device and scans again;
        // with keepDevice and a device still paired, connect only calls reset.
        if (!keepDevice) {
            this.scanDisposables.clear();
            this.handShakeDisposables.clear();
            BluetoothDeviceRegistry.INSTANCE.onDisconnected();
        }
        // The charger is connected to anew (it restarts after a firmware update).
        connect(Schedulers.io());
    }

    /** Writes the connection's log lines to the Android log. */
    public static final class ConnectionLog {
        /**
         * Passes the tag and message straight to Log.d.
         */
        public void debug(String tag, String message) {
            Log.d(tag, message);
        }

        public void error(String tag, String message, Throwable error) {
            Log.e(tag, message, error);
        }
    }
}
