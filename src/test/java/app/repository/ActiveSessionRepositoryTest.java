package app.repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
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
import app.ble.standin.HomeChargerStandIn;
import app.chargepoint.usecase.CardVerifier;
import app.chargepoint.usecase.PaymentEvent;
import app.chargepoint.usecase.Reporter;
import app.charging.repository.ChargingPreferencesRepository;
import app.common.state.ChargePointAuthenticationToken;
import app.common.state.MaybeRef;
import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;
import app.firmware.update.BleHandShake;
import app.firmware.update.BluetoothDeviceRegistry;
import app.load.response.Logger;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Remote start and stop of a charge on the home charger (the "my charge point" start/stop button)
 * through ActiveSessionRepositoryImpl, against the charger stand-in over Robolectric's Bluetooth:
 * the request is written to the charging control characteristic and the charger's answer decides
 * the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveSessionRepositoryTest {

    private static final String TOKEN = "phone-1c4e8a90-3b2d-4f6a-8e17-5d9c0b2a7f46";

    private HomeChargerStandIn charger;
    private ActiveSessionRepositoryImpl repository;

    @Before
    public void connectAndAuthorize() throws Exception {
        CommonExtensionsKt.setLogger(new ErrorLogger());
        repository = new ActiveSessionRepositoryImpl();
        charger = new HomeChargerStandIn(TOKEN, "1.4.2", 185);
        Context context = RuntimeEnvironment.getApplication();
        BluetoothDevice bluetoothDevice = context.getSystemService(BluetoothManager.class).getAdapter()
                .getRemoteDevice("00:11:22:33:44:66");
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

        // The hand shake authorizes the phone on the charger and registers the device.
        ChargingPreferencesRepository store = (ChargingPreferencesRepository) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ChargingPreferencesRepository.class},
                (proxy, method, args) -> {
                    throw new AssertionError("unexpected " + method.getName());
                });
        MaybeRef stored = new MaybeRef.Present(new ChargePointAuthenticationToken(TOKEN));
        @SuppressWarnings("unchecked")
        TestObserver<PaymentEvent> handShake = ((Observable<PaymentEvent>)
                new BleHandShake.PeripheralOwner(new BleHandShake(store), device).apply(stored)).test();
        await(() -> handShake.isTerminated());
        assertTrue(charger.isAuthorized());
    }

    @After
    public void disconnect() {
        BluetoothDeviceRegistry.INSTANCE.onDisconnected();
    }

    /** Runs the main looper (where the charger answers) until the condition holds. */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private static <T> T result(TestObserver<T> observer) throws Exception {
        await(() -> observer.isTerminated());
        observer.assertNoErrors();
        observer.assertValueCount(1);
        return observer.values().get(0);
    }

    @Test
    public void startThenStopWhilePluggedIn() throws Exception {
        charger.setPluggedIn(true);

        assertSame(CardVerifier.VerifyResult.Verified.INSTANCE, result(repository.verify(null).test()));
        assertTrue(charger.isCharging());

        assertSame(Reporter.ReportResult.Sent.INSTANCE, result(repository.report().test()));
        assertFalse(charger.isCharging());
    }

    @Test
    public void startIsRefusedWithoutACable() throws Exception {
        charger.setPluggedIn(false);

        assertSame(CardVerifier.VerifyResult.Unverified.INSTANCE, result(repository.verify(null).test()));
        assertFalse(charger.isCharging());
    }

    @Test
    public void stopIsRefusedWhenNotCharging() throws Exception {
        charger.setPluggedIn(true);

        assertSame(Reporter.ReportResult.Unsent.INSTANCE, result(repository.report().test()));
        assertFalse(charger.isCharging());
    }
}
