/*
 * Static helpers for tests that need a charger over Robolectric's Bluetooth. inRange hooks a
 * remote device's GATT connection to a HomeChargerStandIn and reports the link on the main looper.
 * connectAndAuthorize builds on inRange with a GattPeripheral, service discovery and the app's
 * BleHandShake. awaitAdvertising feeds a built scan result to every running LE scan. release ends
 * the app's connection subscriptions and resets the process-wide device registry between tests.
 * All waiting goes through await, which pumps the main looper where the charger answers and the
 * posted link report runs.
 */
package app.ble.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import app.ble.gatt.BleDevice;
import app.ble.gatt.GattPeripheral;
import app.ble.gatt.Peripheral;
import app.chargepoint.usecase.PaymentEvent;
import app.charging.repository.ChargingPreferencesRepository;
import app.common.state.ChargePointAuthenticationToken;
import app.common.state.MaybeRef;
import app.core.BusinessApplication;
import app.di.component2.HcGraph;
import app.firmware.update.BleHandShake;
import app.firmware.update.BluetoothDeviceRegistry;
import ble.connection.BleCpConnection;
import app.load.response.Logger;
import app.optional.Optional;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Test helper: the radio between the app and the charger stand-in on Robolectric's Bluetooth.
 * It puts a charger in range (a GATT connection reaches it, its advertisements reach the app's
 * scans), or connects it and runs the app's hand shake with the phone's token directly, as the
 * home-charger screens do first.
 */
public final class ChargerLink {

    /**
     * Only static helpers; no instances.
     */
    private ChargerLink() {
    }

    public static void connectAndAuthorize(HomeChargerStandIn charger, String token, String address) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothDevice bluetoothDevice = inRange(charger, address);
        GattPeripheral peripheral = new GattPeripheral(context, bluetoothDevice, new Logger() {
            @Override
            public void error(Throwable value) {
            }

            @Override
            public void info(String value) {
            }
        });
        // The connection event comes only once await idles the looper and runs the
        // notifyConnection that inRange posted.
        TestObserver<Peripheral.ConnectionStateEvent> connection = peripheral.connect().test();
        await(() -> connection.valueCount() > 0);
        TestObserver<Peripheral.ServicesStateEvent> services = peripheral.discoverServices().test();
        await(() -> services.valueCount() > 0);
        // BleDevice is built only after discovery, so the hand shake finds the charger's
        // characteristics.
        BleDevice device = new BleDevice(peripheral);

        // Every store method throws, so the hand shake must rely on the token passed in, and any
        // reach for the store fails the test.
        ChargingPreferencesRepository store = (ChargingPreferencesRepository) Proxy.newProxyInstance(
                ChargerLink.class.getClassLoader(), new Class<?>[] {ChargingPreferencesRepository.class},
                (proxy, method, args) -> {
                    throw new AssertionError("unexpected " + method.getName());
                });
        // The phone's token is given to the hand shake as an already present value.
        MaybeRef stored = new MaybeRef.Present(new ChargePointAuthenticationToken(token));
        @SuppressWarnings("unchecked")
        TestObserver<PaymentEvent> handShake = ((Observable<PaymentEvent>)
                new BleHandShake.PeripheralOwner(new BleHandShake(store), device).apply(stored)).test();
        // Returns once the hand shake stream has terminated.
        await(() -> handShake.isTerminated());
    }

    /**
     * Puts the charger in radio range at the given address: a GATT connection to it reaches the
     * charger, and the link comes up (on the main looper) as the radio would report it.
     */
    public static BluetoothDevice inRange(HomeChargerStandIn charger, String address) {
        BluetoothDevice device = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()
                .getRemoteDevice(address);
        // The interceptor belongs to this device, so only connections to this address reach the
        // charger.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            for (BluetoothGattService service : charger.services()) {
                shadowGatt.addDiscoverableService(service);
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    shadowGatt.allowCharacteristicNotification(characteristic);
                }
            }
            shadowGatt.setGattCallback(charger.attach(gatt, shadowGatt.getGattCallback()));
            // Posted rather than called, so the link is reported after the interceptor has
            // returned, on a later idle of the main looper.
            new Handler(Looper.getMainLooper()).post(() -> shadowGatt.notifyConnection(address));
        });
        return device;
    }

    /**
     * Runs the main looper until the condition holds, while the charger at the address advertises
     * its serial to the phone's running scans: in its service UUID, the serial's bytes last.
     */
    public static void awaitAdvertising(String serial, String address, Callable<Boolean> condition) throws Exception {
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        // The serial's bytes are right-aligned in 16 zero bytes; a serial longer than 16 bytes
        // gives a negative offset and arraycopy throws.
        byte[] uuid = new byte[16];
        byte[] name = serial.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(name, 0, uuid, 16 - name.length, name.length);
        // length, "complete list of 128-bit service UUIDs", the UUID little-endian
        byte[] record = new byte[18];
        // 17 counts the type byte plus the 16 UUID bytes that follow.
        record[0] = 17;
        record[1] = 0x07;
        for (int i = 0; i < 16; i++) {
            // Reversed: uuid[15], the serial's last byte, becomes record[2].
            record[2 + i] = uuid[15 - i];
        }
        // Signal strength -50 and timestamp 0 accompany the parsed record.
        ScanResult advertisement = new ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(record), -50, 0);
        await(() -> {
            // The callbacks are copied, so a scan that stops inside its callback doesn't change
            // the list being walked; the advertisement is re-sent on every pass until the
            // condition holds.
            for (ScanCallback scan : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
                scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
            }
            return condition.call();
        });
    }

    /**
     * Ends a test's charger connection: the device registry is process-wide, so the app's
     * connection would otherwise go on following it into the next test's application.
     */
    public static void release() {
        // The connection comes from the application's graph and is cast to reach its subscription
        // containers.
        BleCpConnection connection = (BleCpConnection) HcGraph.of(
                ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent).cpConnectionProvider.get();
        // Each container's subscriptions end here, so none of them acts on the next test.
        connection.registryDisposables.clear();
        connection.scanDisposables.clear();
        connection.handShakeDisposables.clear();
        // The discovered device goes back to none and the registry is told of a disconnection, so
        // the next test starts with no device.
        BluetoothDeviceRegistry._discoveredDevice.accept(Optional.None.INSTANCE);
        BluetoothDeviceRegistry.INSTANCE.onDisconnected();
    }

    /** Runs the main looper (where the charger answers) until the condition holds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline; each pass idles the main looper once and sleeps 5 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
