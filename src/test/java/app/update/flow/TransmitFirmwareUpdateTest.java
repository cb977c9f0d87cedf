/*
 * Before each test, a HomeChargerStandIn on firmware 1.4.2 with MTU 185 is connected and
 * authorized through ChargerLink. The update helper offers 1.5.0, writes the image to a temp file,
 * runs TransmitFirmwareUpdateViewModel on trampoline schedulers and records every progress state.
 * The tests compare the bytes the charger received with the image, once for a whole number of
 * packets and once ending in a short packet. After each test the device registry is told of the
 * disconnect.
 */
package app.update.flow;

import static app.ble.standin.ChargerLink.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ble.standin.ChargerLink;
import app.ble.standin.HomeChargerStandIn;
import app.chargepoint.usecase.PaymentScreen;
import app.common.state.LoadState;
import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;
import app.firmware.update.BluetoothDeviceRegistry;
import app.firmware.update.FirmwareUpdate;
import app.firmware.update.FirmwareUpdateController;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sending a firmware file to the home charger (the transmit step of the firmware update) through
 * TransmitFirmwareUpdateViewModel, against the charger stand-in over Robolectric's Bluetooth: the
 * file goes to the charger packet by packet with progress shown, the charger installs it and
 * restarts on the new version.
 */
@RunWith(RobolectricTestRunner.class)
public class TransmitFirmwareUpdateTest {

    /**
     * The same token is given to the charger and to the connection, so the authorization matches.
     */
    private static final String TOKEN = "phone-8e2a4f61-07c3-4b9d-a5e2-6f1c3d9b0a74";

    private HomeChargerStandIn charger;

    /**
     * Both streams never emit, so neither the view model nor FirmwareUpdate receives connection
     * events during the transfer, and the remaining calls do nothing.
     */
    private static final PaymentScreen NO_CONNECTION_EVENTS = new PaymentScreen() {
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

    @Before
    public void connectAndAuthorize() throws Exception {
        CommonExtensionsKt.setLogger(new ErrorLogger());
        charger = new HomeChargerStandIn(TOKEN, "1.4.2", 185);
        // Authorizes with the token the charger was created with; the assertion below ends the
        // test early if that failed.
        ChargerLink.connectAndAuthorize(charger, TOKEN, "00:11:22:33:44:78");
        assertTrue(charger.isAuthorized());
    }

    @After
    public void disconnect() {
        // BluetoothDeviceRegistry is a shared singleton, so without this the next test would
        // connect with the previous device still registered.
        BluetoothDeviceRegistry.INSTANCE.onDisconnected();
    }

    @Test
    public void theFileIsSentWithProgressAndTheChargerRestartsOnTheNewVersion() throws Exception {
        // whole packets: each carries MTU 185 - 3 - 2 = 180 bytes of the file
        byte[] image = image(28 * 180);
        List<FirmwareUpdateController.State2> shown = update(image);

        assertArrayEquals(image, charger.firmwareFile());
        boolean progressed = false;
        for (FirmwareUpdateController.State2 state : shown) {
            // Any one Progress state is enough; neither the number nor the order of progress
            // updates is checked.
            progressed |= state instanceof FirmwareUpdateController.State2.Progress;
        }
        assertTrue("progress shown: " + shown, progressed);
        // Failed is a single instance, so contains finds it by equality with that one object.
        assertFalse("failed: " + shown, shown.contains(FirmwareUpdateController.State2.Failed.INSTANCE));
        // the restart drops the phone's authorization
        assertFalse(charger.isAuthorized());
    }

    @Test
    public void aFileEndingInAShortPacketArrivesWithoutExtraBytes() throws Exception {
        // 3 whole packets of 180 bytes and a last one of 77
        byte[] image = image(3 * 180 + 77);
        update(image);

        // 3 × 180 + 77 = 617 bytes. Exact equality shows the last packet is not padded out to 180.
        assertArrayEquals(image, charger.firmwareFile());
    }

    private static byte[] image(int size) {
        byte[] image = new byte[size];
        for (int i = 0; i < image.length; i++) {
            // The pattern changes from byte to byte, so a misplaced or repeated packet breaks the
            // comparison. The cast keeps the low eight bits: i = 9 gives 286, stored as 30.
            image[i] = (byte) (i * 31 + 7);
        }
        return image;
    }

    /** Offers version 1.5.0, sends the image through the view model and waits for the restart; gives the states shown. */
    private List<FirmwareUpdateController.State2> update(byte[] image) throws Exception {
        charger.offerFirmware("1.5.0");
        File file = File.createTempFile("firmware", ".bin");
        // deleteOnExit removes the file only when the JVM ends.
        file.deleteOnExit();
        Files.write(file.toPath(), image);
        TransmitFirmwareUpdateViewModel viewModel = new TransmitFirmwareUpdateViewModel(RuntimeEnvironment.getApplication(),
                NO_CONNECTION_EVENTS, new FirmwareUpdateController(new FirmwareUpdate(NO_CONNECTION_EVENTS)),
                Schedulers.trampoline(), Schedulers.trampoline());
        List<FirmwareUpdateController.State2> shown = new ArrayList<>();
        // observeForever records every state without a lifecycle owner, and the list is read after
        // await returns.
        viewModel.progress.observeForever(shown::add);

        viewModel.startUpdate(file);
        // Both conditions are awaited, so the returned list also holds the states shown after the
        // install, up to Cancelled.
        await(() -> "1.5.0".equals(charger.firmwareVersion()) && shown.contains(FirmwareUpdateController.State2.Cancelled.INSTANCE));
        return shown;
    }
}
