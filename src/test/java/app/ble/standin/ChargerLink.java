package app.ble.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;
import app.ble.gatt.BleDevice;
import app.ble.gatt.GattPeripheral;
import app.ble.gatt.Peripheral;
import app.chargepoint.usecase.PaymentEvent;
import app.charging.repository.ChargingPreferencesRepository;
import app.common.state.ChargePointAuthenticationToken;
import app.common.state.MaybeRef;
import app.firmware.update.BleHandShake;
import app.load.response.Logger;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Test helper: connects the charger stand-in over Robolectric's Bluetooth, discovers its services
 * and runs the app's hand shake with the phone's token, as the home-charger screens do first.
 */
public final class ChargerLink {

    private ChargerLink() {
    }

    public static void connectAndAuthorize(HomeChargerStandIn charger, String token, String address) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothDevice bluetoothDevice = context.getSystemService(BluetoothManager.class).getAdapter()
                .getRemoteDevice(address);
        shadowOf(bluetoothDevice).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            for (BluetoothGattService service : charger.services()) {
                shadowGatt.addDiscoverableService(service);
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    shadowGatt.allowCharacteristicNotification(characteristic);
                }
            }
            shadowGatt.setGattCallback(charger.attach(gatt, shadowGatt.getGattCallback()));
        });
        GattPeripheral peripheral = new GattPeripheral(context, bluetoothDevice, new Logger() {
            @Override
            public void error(Throwable value) {
            }

            @Override
            public void info(String value) {
            }
        });
        TestObserver<Peripheral.ConnectionStateEvent> connection = peripheral.connect().test();
        shadowOf(peripheral.gatt).notifyConnection(bluetoothDevice.getAddress());
        await(() -> connection.valueCount() > 0);
        TestObserver<Peripheral.ServicesStateEvent> services = peripheral.discoverServices().test();
        await(() -> services.valueCount() > 0);
        BleDevice device = new BleDevice(peripheral);

        ChargingPreferencesRepository store = (ChargingPreferencesRepository) Proxy.newProxyInstance(
                ChargerLink.class.getClassLoader(), new Class<?>[] {ChargingPreferencesRepository.class},
                (proxy, method, args) -> {
                    throw new AssertionError("unexpected " + method.getName());
                });
        MaybeRef stored = new MaybeRef.Present(new ChargePointAuthenticationToken(token));
        @SuppressWarnings("unchecked")
        TestObserver<PaymentEvent> handShake = ((Observable<PaymentEvent>)
                new BleHandShake.PeripheralOwner(new BleHandShake(store), device).apply(stored)).test();
        await(() -> handShake.isTerminated());
    }

    /** Runs the main looper (where the charger answers) until the condition holds. */
    public static void await(Callable<Boolean> condition) throws Exception {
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
