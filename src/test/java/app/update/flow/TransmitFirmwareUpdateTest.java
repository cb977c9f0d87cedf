package app.update.flow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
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
import app.chargepoint.usecase.PaymentScreen;
import app.charging.repository.ChargingPreferencesRepository;
import app.common.state.ChargePointAuthenticationToken;
import app.common.state.LoadState;
import app.common.state.MaybeRef;
import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;
import app.firmware.update.BleHandShake;
import app.firmware.update.BluetoothDeviceRegistry;
import app.firmware.update.FirmwareUpdate;
import app.firmware.update.FirmwareUpdateController;
import app.load.response.Logger;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Sending a firmware file to the home charger (the transmit step of the firmware update) through
 * TransmitFirmwareUpdateViewModel, against the charger stand-in over Robolectric's Bluetooth: the
 * file goes to the charger packet by packet with progress shown, the charger installs it and
 * restarts on the new version.
 */
@RunWith(RobolectricTestRunner.class)
public class TransmitFirmwareUpdateTest {

    private static final String TOKEN = "phone-8e2a4f61-07c3-4b9d-a5e2-6f1c3d9b0a74";

    private HomeChargerStandIn charger;

    @Before
    public void connectAndAuthorize() throws Exception {
        CommonExtensionsKt.setLogger(new ErrorLogger());
        charger = new HomeChargerStandIn(TOKEN, "1.4.2", 185);
        Context context = RuntimeEnvironment.getApplication();
        BluetoothDevice bluetoothDevice = context.getSystemService(BluetoothManager.class).getAdapter()
                .getRemoteDevice("00:11:22:33:44:78");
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

    @Test
    public void theFileIsSentWithProgressAndTheChargerRestartsOnTheNewVersion() throws Exception {
        charger.offerFirmware("1.5.0");
        // whole packets: each carries MTU 185 - 3 - 2 = 180 bytes of the file (a last short read
        // goes out as a whole block)
        byte[] image = new byte[28 * 180];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 31 + 7);
        }
        File file = File.createTempFile("firmware", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), image);

        PaymentScreen connection = new PaymentScreen() {
            @Override
            public Observable<LoadState> observeState() {
                return Observable.never();
            }

            @Override
            public Observable<PaymentScreen.ScreenEvent> observeEvents() {
                return Observable.never();
            }

            @Override
            public void reset() {
            }

            @Override
            public void connect(Scheduler scheduler) {
            }

            @Override
            public void setLoading(boolean loading, boolean keepDevice) {
            }
        };
        TransmitFirmwareUpdateViewModel viewModel = new TransmitFirmwareUpdateViewModel(RuntimeEnvironment.getApplication(),
                connection, new FirmwareUpdateController(new FirmwareUpdate(connection)),
                Schedulers.trampoline(), Schedulers.trampoline());
        List<FirmwareUpdateController.State2> shown = new ArrayList<>();
        viewModel.progress.observeForever(shown::add);

        viewModel.startUpdate(file);
        await(() -> "1.5.0".equals(charger.firmwareVersion()) && shown.contains(FirmwareUpdateController.State2.Cancelled.INSTANCE));

        assertArrayEquals(image, charger.firmwareFile());
        boolean progressed = false;
        for (FirmwareUpdateController.State2 state : shown) {
            progressed |= state instanceof FirmwareUpdateController.State2.Progress;
        }
        assertTrue("progress shown: " + shown, progressed);
        assertFalse("failed: " + shown, shown.contains(FirmwareUpdateController.State2.Failed.INSTANCE));
        // the restart drops the phone's authorization
        assertFalse(charger.isAuthorized());
    }
}
