/*
 * Tests RalraRenViewModel and the two observers that act on a RalraRenFlowActivity. The view model
 * gets trampoline schedulers, two sources that never emit and a session source backed by a
 * PublishSubject, so a pushed session event changes the lock state before the next line runs. The
 * observers are fed values by hand through onChanged instead of observing LiveData. shownDialog
 * idles the main looper first, so work posted there has run before the latest AlertDialog is read.
 */
package app.hc.cable_lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import app.chargepoint.usecase.SessionStreamSource;
import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;
import app.ralraren.RalraRenViewModel;
import app.testing.Forms;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.cp_management.cable_lock.RalraRenFlowActivity;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The charge cable lock flow: the charger's session events set the lock state (a session locks
 * the cable, its end starts unlocking, an idle charger leaves the cable position unknown), an
 * unknown lock state or an unplugged cable ends the flow through an error, and the done state
 * (Disconnected) ends it at once.
 */
@RunWith(RobolectricTestRunner.class)
public class CableLockFlowTest {

    /**
     * Each value pushed here reaches the view model at once through its session source.
     */
    private final PublishSubject<SessionStreamSource.SessionEvent> sessions = PublishSubject.create();
    private RalraRenViewModel viewModel;
    private RalraRenFlowActivity activity;

    @Before
    public void setUp() {
        // the application sets the shared logger at start; the test runs without that start
        CommonExtensionsKt.setLogger(new ErrorLogger());
        // The first two source suppliers give streams that never emit; the last one returns the
        // sessions subject.
        viewModel = new RalraRenViewModel(RuntimeEnvironment.getApplication(), Schedulers.trampoline(),
                Schedulers.trampoline(), Observable::never, Observable::never, () -> sessions);
        // The activity is only constructed, with no lifecycle calls; the tests read isFinishing,
        // which is false until finish is called.
        activity = Robolectric.buildActivity(RalraRenFlowActivity.class).get();
    }

    private AlertDialog shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theChargersSessionSetsTheLockState() {
        // Before any session event the lock state is Unlocked.
        assertSame(RalraRenViewModel.LockState.Unlocked.INSTANCE, viewModel.getLockStates().getValue());
        sessions.onNext(SessionStreamSource.SessionEvent.SessionActive.SessionStarted.INSTANCE);
        assertSame(RalraRenViewModel.LockState.Locked.INSTANCE, viewModel.getLockStates().getValue());
        sessions.onNext(SessionStreamSource.SessionEvent.SessionActive.SessionEnded.INSTANCE);
        assertSame(RalraRenViewModel.LockState.Unlocking.INSTANCE, viewModel.getLockStates().getValue());
        sessions.onNext(SessionStreamSource.SessionEvent.SessionIdle.INSTANCE);
        // An idle charger sets Unknown after the Unlocking state that the session's end set.
        assertSame(RalraRenViewModel.LockState.Unknown.INSTANCE, viewModel.getLockStates().getValue());
    }

    @Test
    public void anUnknownLockStateEndsTheFlowThroughAnError() {
        // Observer of lock states, bound to the activity it ends on.
        RalraRenStateObserver<Object> observer = new RalraRenStateObserver<>(activity);
        // the unlocked state the flow starts in shows nothing
        observer.onChanged(viewModel.getLockStates().getValue());
        // The Unlocked start state shows no dialog, so none is the latest.
        assertNull(shownDialog());

        sessions.onNext(SessionStreamSource.SessionEvent.SessionIdle.INSTANCE);
        observer.onChanged(viewModel.getLockStates().getValue());
        AlertDialog dialog = shownDialog();
        assertNotNull(dialog);
        // Showing the dialog alone doesn't finish the activity; its positive button does.
        assertFalse(activity.isFinishing());
        Forms.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnpluggedCableOrALostConnectionEndsTheFlow() {
        // Observer of cable states; unlike the lock state, it is fed from cableStateData set
        // directly.
        RalraRenEventObserver<Object> observer = new RalraRenEventObserver<>(activity);
        // The Plugged value fed here raises the alert whose message the next assert checks.
        viewModel.cableStateData.setValue(RalraRenViewModel.CableState.Plugged.INSTANCE);
        observer.onChanged(viewModel.getCableStates().getValue());
        AlertDialog dialog = shownDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.hc_charge_cable_option_alert_not_plugged_in_message),
                shadowOf(dialog).getMessage().toString());
        Forms.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());

        // A second activity, since the first one is already finishing.
        RalraRenFlowActivity other = Robolectric.buildActivity(RalraRenFlowActivity.class).get();
        // Disconnected finishes the activity straight away, with no dialog to tap.
        new RalraRenEventObserver<>(other).onChanged(RalraRenViewModel.CableState.Disconnected.INSTANCE);
        assertTrue(other.isFinishing());
    }
}
