/*
 * Drives the reset screen's step observer against a view model whose charger stream is scripted by
 * the test. Both schedulers are trampoline, so each request and its answer finish inside the
 * triggering call. setUp builds a fresh charger, view model and observer for every test. Each test
 * queues the charger's answer before feeding a step to the observer, then reads the view model's
 * live data.
 */
package app.hc.reset_charger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import app.chargepoint.reset.ChargeResetViewModel;
import app.chargepoint.usecase.ChargeStreamSource;
import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;
import app.testing.Forms;
import com.brinobex.presentation.hc.cp_management.reset_charger.HcResetChargerFlowActivity;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Resetting the home charger: a failed reset asks the charger again and its answer becomes the
 * next step (started: done, stopped: failed again, queued: idle, cancelled: confirm), and the
 * confirm step offers a retry that asks once more.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetChargerFlowTest {

    /** What the charger answers to each reset request, in turn. */
    private final Deque<ChargeStreamSource.ChargeEvent> answers = new ArrayDeque<>();
    /**
     * Counts charger calls, so each test can prove how often a step made the view model ask the
     * charger.
     */
    private int requests;
    private ChargeResetViewModel viewModel;
    private ResetChargerEventObserver<Object> observer;

    @Before
    public void setUp() {
        // the application sets the shared logger at start; the test runs without that start
        CommonExtensionsKt.setLogger(new ErrorLogger());
        // removeFirst throws when nothing is queued, so any request the test did not expect fails
        // it at once.
        ChargeStreamSource charger = () -> {
            requests++;
            return Observable.just(answers.removeFirst());
        };
        // Trampoline on both schedulers runs subscribe and observe on the calling thread, so the
        // new step is already set when onChanged returns.
        viewModel = new ChargeResetViewModel(RuntimeEnvironment.getApplication(), charger,
                Schedulers.trampoline(), Schedulers.trampoline());
        HcResetChargerFlowActivity activity = Robolectric.buildActivity(HcResetChargerFlowActivity.class).get();
        // The observer acts through this field, so it drives the view model that holds the
        // scripted charger.
        activity.viewModel = viewModel;
        observer = new ResetChargerEventObserver<>(activity);
    }

    /**
     * Plays the screen's part on a failed reset: hands the observer the failed step, then returns
     * whatever step the charger's answer produced.
     */
    private ChargeResetViewModel.ResetStep retryAfterFailure() {
        observer.onChanged(ChargeResetViewModel.ResetStep.ResetFailed.INSTANCE);
        return viewModel.getSteps().getValue();
    }

    @Test
    public void theChargersAnswerToARetriedResetBecomesTheNextStep() {
        answers.add(ChargeStreamSource.ChargeEvent.ChargeActive.ChargeStarted.INSTANCE);
        assertSame(ChargeResetViewModel.ResetStep.ResetDone.INSTANCE, retryAfterFailure());

        answers.add(ChargeStreamSource.ChargeEvent.ChargeActive.ChargeStopped.INSTANCE);
        assertSame(ChargeResetViewModel.ResetStep.ResetFailed.INSTANCE, retryAfterFailure());

        answers.add(ChargeStreamSource.ChargeEvent.ChargeInactive.ChargeCancelled.INSTANCE);
        assertSame(ChargeResetViewModel.ResetStep.Confirm.INSTANCE, retryAfterFailure());

        // a queued reset leaves the step and idles the reset state
        answers.add(ChargeStreamSource.ChargeEvent.ChargeInactive.ChargeQueued.INSTANCE);
        // The queued answer leaves the step untouched, so it is still Confirm from the cancelled
        // round before it.
        assertSame(ChargeResetViewModel.ResetStep.Confirm.INSTANCE, retryAfterFailure());
        assertSame(ChargeResetViewModel.ResetStep.Idle.INSTANCE, viewModel.getResetSteps().getValue());
        // Four failed steps were fed to the observer, and each made exactly one request.
        assertEquals(4, requests);
    }

    @Test
    public void theConfirmStepOffersARetryThatAsksTheChargerAgain() {
        observer.onChanged(ChargeResetViewModel.ResetStep.Confirm.INSTANCE);
        // Idling the main looper runs posted work, so the dialog is already shown when it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Showing the confirm dialog does not request a reset by itself.
        assertEquals(0, requests);

        // the retry sets the failed step; the screen's observer then asks the charger again
        Forms.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertSame(ChargeResetViewModel.ResetStep.ResetFailed.INSTANCE, viewModel.getSteps().getValue());
        answers.add(ChargeStreamSource.ChargeEvent.ChargeActive.ChargeStarted.INSTANCE);
        // Nothing observes the live data here, so the new step is passed to the observer by hand.
        observer.onChanged(viewModel.getSteps().getValue());
        assertSame(ChargeResetViewModel.ResetStep.ResetDone.INSTANCE, viewModel.getSteps().getValue());
        // Only the manual onChanged asked the charger; the tap itself made no request.
        assertEquals(1, requests);
    }
}
