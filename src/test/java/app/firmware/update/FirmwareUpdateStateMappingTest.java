/*
 * Checks how AuthEventMapper turns a FirmwareUpdate.State2, wrapped in Required, into a
 * FirmwareUpdateController.State2. map applies the mapper and blocks on the Maybe it returns; an
 * empty Maybe then gives null, which is how the tests see the states that the mapper drops.
 */
package app.firmware.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.optional.Required;

import io.reactivex.Maybe;

import org.junit.Test;

/**
 * The transmit screen's view of a firmware upload: the charger's transfer states as
 * AuthEventMapper turns them into progress, finished, failed or preparing.
 */
public class FirmwareUpdateStateMappingTest {

    private static Object map(Required<?> required) {
        // The cast gives apply's result its Maybe type so blockingGet can be called on it.
        Maybe<?> result = (Maybe<?>) AuthEventMapper.INSTANCE.apply(required);
        return result.blockingGet();
    }

    @Test
    public void uploadingCarriesPercentageAndSecondsLeftIntoProgress() {
        Object state = map(new Required.Present<>(new FirmwareUpdate.State2.Transferring.Uploading(40, 12)));
        // Compared with equals, not same, because Progress carries its values; here 40 and 12 pass
        // through unchanged.
        assertEquals(new FirmwareUpdateController.State2.Progress(40, 12), state);
    }

    @Test
    public void completedTransferEndsTheUploadAndReadyChargerMeansItFailed() {
        // A Completed transfer maps to Cancelled, and a charger back in Ready maps to Failed.
        assertSame(FirmwareUpdateController.State2.Cancelled.INSTANCE,
                map(new Required.Present<>(FirmwareUpdate.State2.Transferring.Completed.INSTANCE)));
        assertSame(FirmwareUpdateController.State2.Failed.INSTANCE,
                map(new Required.Present<>(FirmwareUpdate.State2.Waiting.Ready.INSTANCE)));
    }

    @Test
    public void pendingOrUnreadStateIsPreparingAndOtherTransferStepsAreSkipped() {
        assertSame(FirmwareUpdateController.State2.Preparing.INSTANCE,
                map(new Required.Present<>(FirmwareUpdate.State2.Waiting.Pending.Queued.INSTANCE)));
        // Missing, a state not read yet, maps to Preparing, the same as Queued.
        assertSame(FirmwareUpdateController.State2.Preparing.INSTANCE, map(Required.Missing.INSTANCE));
        // Verifying and Rebooting yield an empty Maybe, read here as null.
        assertEquals(null, map(new Required.Present<>(FirmwareUpdate.State2.Transferring.Verifying.INSTANCE)));
        assertEquals(null, map(new Required.Present<>(FirmwareUpdate.State2.Transferring.Rebooting.INSTANCE)));
    }
}
