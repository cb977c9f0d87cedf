/*
 * Runs BleHandShake end to end against a HomeChargerStandIn reached through Robolectric's shadow
 * Bluetooth, so the real GattPeripheral path connects, discovers services and exchanges
 * characteristic values with the charger. connectToCharger makes every gatt the device opens carry
 * the charger's services and callback, then connects, waits for Connected and for service
 * discovery, and wraps the peripheral in the BleDevice both tests share. handShake builds a fresh
 * hand shake around a store that fails on any call and applies it to a present token. await pumps
 * the main looper, where the charger's answers arrive, until a condition holds.
 */
package app.firmware.update;

import static org.junit.Assert.assertEquals;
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
import app.chargepoint.usecase.PaymentEvent;
import app.charging.repository.ChargingPreferencesRepository;
import app.common.state.ChargePointAuthenticationToken;
import app.common.state.MaybeRef;
import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;
import app.load.response.Logger;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * The authentication hand shake against the charger stand-in over Robolectric's Bluetooth: the
 * token goes out in frames sized to the charger's MTU, the authorization request follows, and the
 * charger's state notifications decide the outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class BleHandShakeTest {

    /**
     * The token the charger is built with: a hand shake that sends this same value is accepted,
     * and any other value is refused.
     */
    private static final String TOKEN = "phone-7f3a9c21-b6d4-4e0e-9a55-2c8e1d0f4b73";

    private HomeChargerStandIn charger;
    /**
     * Built once per test in connectToCharger and used by every hand shake of that test, including
     * the second run in rightTokenAuthorizesAndRegistersTheDevice.
     */
    private BleDevice device;

    @Before
    public void connectToCharger() throws Exception {
        // Gives the shared logger a value before any code under test logs through it.
        CommonExtensionsKt.setLogger(new ErrorLogger());
        // MTU 23: blocks of 14 bytes, so the 42-character token takes three frames.
        charger = new HomeChargerStandIn(TOKEN, "1.4.2", 23);
        Context context = RuntimeEnvironment.getApplication();
        BluetoothDevice bluetoothDevice = context.getSystemService(BluetoothManager.class).getAdapter()
                .getRemoteDevice("00:11:22:33:44:55");
        // Runs for each gatt the device opens: it makes every charger service discoverable, allows
        // notifications on every characteristic, and makes the shadow deliver callbacks to the one
        // that charger.attach builds from the app's own callback, so the charger sits between the
        // shadow and GattPeripheral.
        shadowOf(bluetoothDevice).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            for (BluetoothGattService service : charger.services()) {
                shadowGatt.addDiscoverableService(service);
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    // The outcome rests on the charger's state notifications, so each
                    // characteristic must be allowed to notify.
                    shadowGatt.allowCharacteristicNotification(characteristic);
                }
            }
            shadowGatt.setGattCallback(charger.attach(gatt, shadowGatt.getGattCallback()));
        });
        // A logger that drops everything, since the tests judge only the emitted events and the
        // charger's state.
        GattPeripheral peripheral = new GattPeripheral(context, bluetoothDevice, new Logger() {
            @Override
            public void error(Throwable value) {
            }

            @Override
            public void info(String value) {
            }
        });
        TestObserver<Peripheral.ConnectionStateEvent> connection = peripheral.connect().test();
        // peripheral.gatt is read after connect() has opened it; the shadow reports the link up
        // only when notifyConnection is called, and until then the observer gets no event.
        shadowOf(peripheral.gatt).notifyConnection(bluetoothDevice.getAddress());
        await(() -> connection.valueCount() > 0);
        // The first connection event must be Connected; any other first event fails the setup
        // before a test runs.
        assertSame(Peripheral.ConnectionStateEvent.Connected.INSTANCE, connection.values().get(0));
        TestObserver<Peripheral.ServicesStateEvent> services = peripheral.discoverServices().test();
        await(() -> services.valueCount() > 0);
        // The device is wrapped only after discovery has emitted, so the charger's services are
        // known before any hand shake looks them up.
        device = new BleDevice(peripheral);
    }

    /**
     * Each call builds a new BleHandShake and applies its PeripheralOwner to the token as a
     * present MaybeRef; the cast narrows the result of apply to the event stream the tests
     * subscribe to.
     */
    private Observable<PaymentEvent> handShake(String token) {
        // The hand shake only touches the store to clear a token the charger aborted on.
        ChargingPreferencesRepository store = (ChargingPreferencesRepository) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ChargingPreferencesRepository.class},
                (proxy, method, args) -> {
                    // Any call on the store throws, so a test that reaches the store fails instead
                    // of passing silently.
                    throw new AssertionError("unexpected " + method.getName());
                });
        BleHandShake handShake = new BleHandShake(store);
        MaybeRef stored = new MaybeRef.Present(new ChargePointAuthenticationToken(token));
        return (Observable<PaymentEvent>) new BleHandShake.PeripheralOwner(handShake, device).apply(stored);
    }

    /** Runs the main looper (where the charger answers) until the condition holds. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Deadline of ten seconds from now; each round idles the main looper and then sleeps 5 ms,
        // so work arriving from other threads can land before the condition is checked again.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void rightTokenAuthorizesAndRegistersTheDevice() throws Exception {
        // Sends the token the charger holds, so the run ends in Dormant after Initial.
        TestObserver<PaymentEvent> events = handShake(TOKEN).test();
        await(() -> events.isTerminated());
        events.assertNoErrors();
        events.assertValues(PaymentEvent.Base.Initial.INSTANCE, PaymentEvent.Terminal.Dormant.INSTANCE);
        assertTrue(charger.isAuthorized());
        // The registry holds this very device object after authorization, so assertSame is used,
        // not equals.
        assertSame(device, BluetoothDeviceRegistry.INSTANCE.getAuthorizedDevice());

        // Once authorized, a new hand shake reads the state and skips sending the token.
        TestObserver<PaymentEvent> again = handShake("not-sent").test();
        await(() -> again.isTerminated());
        // The second run emits Dormant alone; the Initial event of the first run is absent.
        again.assertValues(PaymentEvent.Terminal.Dormant.INSTANCE);
        assertTrue(charger.isAuthorized());
    }

    @Test
    public void wrongTokenIsBlocked() throws Exception {
        // Any token other than TOKEN.
        TestObserver<PaymentEvent> events = handShake("phone-00000000-0000-0000-0000-000000000000").test();
        await(() -> events.isTerminated());
        events.assertNoErrors();
        // A refused token ends in Blocked as a value, not as an error, after Initial.
        events.assertValues(PaymentEvent.Base.Initial.INSTANCE, PaymentEvent.Terminal.Finished.Blocked.INSTANCE);
        assertFalse(charger.isAuthorized());
        // A refused token leaves the charger unauthorized and with no cards registered.
        assertEquals(0, charger.rfids().size());
    }
}
