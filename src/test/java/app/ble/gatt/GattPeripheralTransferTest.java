/*
 * Before each test, the services of a HomeChargerStandIn are offered through Robolectric's shadow
 * GATT on a remote device, so GattPeripheral's connection and discovery reach the charger, which
 * wraps the GATT callback to answer. setUp then connects, discovers services, writes the token and
 * the authorization request, and waits until the charger counts itself authorized. Only after that
 * are RFID requests sent. Steps are strictly ordered: each write must terminate in done before the
 * next starts, and await pumps the main looper because the charger answers there. The test adds
 * two UIDs, reads the list back from several notified frames, and deletes one.
 */
package app.ble.gatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;

import app.ble.standin.HomeChargerStandIn;
import app.ble.uuid.CharacteristicNames.AuthorizationService;
import app.ble.uuid.CharacteristicNames.LocalRfidService;
import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;
import app.load.response.Logger;
import app.optional.Required;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Multi-packet transfers between the app's GATT peripheral and the charger stand-in: texts written
 * in frames sized to the MTU and texts read back from notified frames, as the charge token jobs
 * use them.
 */
@RunWith(RobolectricTestRunner.class)
public class GattPeripheralTransferTest {

    /**
     * The charger is built with the same token the peripheral writes below, so authorization
     * succeeds.
     */
    private static final String TOKEN = "phone-7f3a9c21-b6d4-4e0e-9a55-2c8e1d0f4b73";

    private HomeChargerStandIn charger;
    private GattPeripheral peripheral;

    @Before
    public void connectAndAuthorize() throws Exception {
        CommonExtensionsKt.setLogger(new ErrorLogger());
        charger = new HomeChargerStandIn(TOKEN, "1.4.2", 23);
        Context context = RuntimeEnvironment.getApplication();
        BluetoothDevice device = context.getSystemService(BluetoothManager.class).getAdapter()
                .getRemoteDevice("00:11:22:33:44:66");
        // Runs when the peripheral opens its GATT connection: every charger service becomes
        // discoverable, every characteristic may notify, and the charger's wrapper takes the
        // peripheral's callback.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            for (BluetoothGattService service : charger.services()) {
                shadowGatt.addDiscoverableService(service);
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    shadowGatt.allowCharacteristicNotification(characteristic);
                }
            }
            shadowGatt.setGattCallback(charger.attach(gatt, shadowGatt.getGattCallback()));
        });
        peripheral = new GattPeripheral(context, device, new Logger() {
            @Override
            public void error(Throwable value) {
            }

            @Override
            public void info(String value) {
            }
        });
        TestObserver<Peripheral.ConnectionStateEvent> connection = peripheral.connect().test();
        // The interceptor here doesn't report the link itself, unlike ChargerLink.inRange, so the
        // connection is reported explicitly.
        shadowOf(peripheral.gatt).notifyConnection(device.getAddress());
        await(() -> connection.valueCount() > 0);
        TestObserver<Peripheral.ServicesStateEvent> services = peripheral.discoverServices().test();
        await(() -> services.valueCount() > 0);

        // The enum is written as its ordinal, so the constant's position in AuthorizationState is
        // what the charger receives.
        done(peripheral.writeString(AuthorizationService.writeToken, TOKEN).test());
        done(peripheral.writeEnum(AuthorizationService.authorizationState,
                AuthorizationService.AuthorizationState.AUTHORIZE_VIA_BAT_REQUEST.ordinal()).test());
        // Authorization can settle after the write has terminated, so the charger's own state is
        // awaited.
        await(() -> charger.isAuthorized());
    }

    private static void done(TestObserver<?> observer) throws Exception {
        // A write counts as done only when it terminated without error and its first value is
        // Required.Present.
        await(() -> observer.isTerminated());
        observer.assertNoErrors();
        assertTrue(observer.values().get(0) instanceof Required.Present);
    }

    /** Runs the main looper (where the charger answers) until the condition holds. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline; each pass idles the main looper once and sleeps 5 ms before
        // checking again.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private void request(String uid, LocalRfidService.LocalRfidState state) throws Exception {
        // The UID goes into the buffer before the state naming the action is written.
        done(peripheral.writeString(LocalRfidService.localRfidsReadBuffer, uid).test());
        done(peripheral.writeEnum(LocalRfidService.localRfidsState, state.ordinal()).test());
    }

    @Test
    public void tokensAddedByUidAreListedInSeveralFramesAndDeleted() throws Exception {
        request("04A2B3C4D5E6F7", LocalRfidService.LocalRfidState.ADD_SINGLE_RFIDCARD_BYAPP_REQUEST_WITH_UID);
        request("0A1B2C3D", LocalRfidService.LocalRfidState.ADD_SINGLE_RFIDCARD_BYAPP_REQUEST_WITH_UID);
        // The charger records UIDs through looper work, so the count is awaited before the list is
        // compared.
        await(() -> charger.rfids().size() == 2);
        assertEquals(Arrays.asList("04A2B3C4D5E6F7", "0A1B2C3D"), charger.rfids());

        // The list comes back as notified frames of 14 bytes; the peripheral joins them.
        TestObserver<String> list = peripheral.readString(LocalRfidService.localRfidsReadBuffer, true).test();
        done(peripheral.writeEnum(LocalRfidService.localRfidsState,
                LocalRfidService.LocalRfidState.GET_ALL_RFID_CARDS_REQUEST.ordinal()).test());
        await(() -> list.isTerminated());
        list.assertNoErrors();
        // Exactly one value: the frames joined into one JSON text holding both UIDs in insertion
        // order.
        list.assertValues("{\"rfids\":[\"04A2B3C4D5E6F7\",\"0A1B2C3D\"]}");

        request("04A2B3C4D5E6F7", LocalRfidService.LocalRfidState.DELETE_SINGLE_RFIDCARD_REQUEST_WITH_UID);
        await(() -> charger.rfids().size() == 1);
        assertEquals(Collections.singletonList("0A1B2C3D"), charger.rfids());
    }
}
