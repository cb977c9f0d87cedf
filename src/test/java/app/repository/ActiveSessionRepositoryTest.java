/*
 * setUp connects to a HomeChargerStandIn over Robolectric's Bluetooth and authorizes with TOKEN.
 * Each test then drives ActiveSessionRepositoryImpl: verify is the start request and report is the
 * stop request. The emitted result and the charger's own charging flag are both checked. Each test
 * sets the cable state first, because the charger's answer to start depends on it.
 * BluetoothDeviceRegistry is disconnected after every test.
 */
package app.repository;

import static app.ble.standin.ChargerLink.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.ble.standin.ChargerLink;
import app.ble.standin.HomeChargerStandIn;
import app.chargepoint.usecase.CardVerifier;
import app.chargepoint.usecase.Reporter;
import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;
import app.firmware.update.BluetoothDeviceRegistry;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Remote start and stop of a charge on the home charger (the "my charge point" start/stop button)
 * through ActiveSessionRepositoryImpl, against the charger stand-in over Robolectric's Bluetooth:
 * the request is written to the charging control characteristic and the charger's answer decides
 * the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveSessionRepositoryTest {

    /**
     * The charger is built with this token and then authorized with it; the assertion in setUp
     * confirms that they match.
     */
    private static final String TOKEN = "phone-1c4e8a90-3b2d-4f6a-8e17-5d9c0b2a7f46";

    private HomeChargerStandIn charger;
    private ActiveSessionRepositoryImpl repository;

    @Before
    public void connectAndAuthorize() throws Exception {
        CommonExtensionsKt.setLogger(new ErrorLogger());
        repository = new ActiveSessionRepositoryImpl();
        charger = new HomeChargerStandIn(TOKEN, "1.4.2", 185);
        ChargerLink.connectAndAuthorize(charger, TOKEN, "00:11:22:33:44:66");
        assertTrue(charger.isAuthorized());
    }

    @After
    public void disconnect() {
        // BluetoothDeviceRegistry.INSTANCE is process-wide, so disconnecting here keeps one test's
        // link from carrying into the next.
        BluetoothDeviceRegistry.INSTANCE.onDisconnected();
    }

    /**
     * The charger answers asynchronously. This waits until the observer terminates, then requires
     * no error and exactly one value and returns that value.
     */
    private static <T> T result(TestObserver<T> observer) throws Exception {
        await(() -> observer.isTerminated());
        observer.assertNoErrors();
        observer.assertValueCount(1);
        return observer.values().get(0);
    }

    @Test
    public void startThenStopWhilePluggedIn() throws Exception {
        charger.setPluggedIn(true);

        // The result alone is not trusted; the charger's flag confirms that charging really
        // started.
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

        // Without a prior start the charger is not charging, so it refuses the stop and the result
        // is Unsent.
        assertSame(Reporter.ReportResult.Unsent.INSTANCE, result(repository.report().test()));
        assertFalse(charger.isCharging());
    }

    @Test
    public void stopIsUnsentOnceTheChargerIsDisconnected() throws Exception {
        charger.setPluggedIn(true);
        assertSame(CardVerifier.VerifyResult.Verified.INSTANCE, result(repository.verify(null).test()));
        // Cutting the link after a successful start means the stop request cannot reach the
        // charger.
        BluetoothDeviceRegistry.INSTANCE.onDisconnected();

        TestObserver<Reporter.ReportResult> stop = repository.report().test();
        // observer.await returns false if the stream has not ended within 15 seconds, which fails
        // the test instead of hanging.
        assertTrue(stop.await(15, TimeUnit.SECONDS));
        stop.assertValue(Reporter.ReportResult.Unsent.INSTANCE);
        // The charger never got the stop, so it is still charging.
        assertTrue(charger.isCharging());
    }
}
