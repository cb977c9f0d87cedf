/*
 * Runs MessageDialogFunction under Robolectric with a themed application context, subscribing a
 * TestObserver and then driving the shown AlertDialog directly. Each test opens the dialog through
 * open, acts on it, and idles the main looper so that queued click and dismiss work runs. It then
 * compares the ordered events the observer received.
 */
package app.support.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import com.brinobex.businessapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.client.main.presentation.model.DialogEvent;
import app.core.ui.presentation.choice.DialogChoice;
import io.reactivex.observers.TestObserver;

/**
 * The register/cancel message dialog: it opens on subscription, and its buttons report PRIMARY
 * (register) or SECONDARY (cancel), each followed by DISMISS when the dialog closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogFunctionTest {

    private AlertDialog open(TestObserver<DialogEvent> observer, String message) {
        // The application context is wrapped in AppTheme so the appcompat dialog inflates with the
        // app's theme rather than the bare context's.
        MessageDialogFunction function = new MessageDialogFunction(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        function.invoke(message).subscribe(observer);
        // Idling the main looper runs any work queued by the subscription before the latest dialog
        // is looked up and checked as showing.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void registerSendsPrimaryThenDismiss() {
        TestObserver<DialogEvent> observer = new TestObserver<>();
        AlertDialog dialog = open(observer, "Register a card?");
        // The positive button must carry the register label, which ties PRIMARY to registering.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.register_button),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click and the dismiss that follows it deliver their events before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(DialogChoice.PRIMARY, DialogEvent.DISMISS), observer.values());
    }

    @Test
    public void cancelSendsSecondaryThenDismiss() {
        TestObserver<DialogEvent> observer = new TestObserver<>();
        AlertDialog dialog = open(observer, "Register a card?");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(DialogChoice.SECONDARY, DialogEvent.DISMISS), observer.values());
    }

    @Test
    public void closingWithoutAButtonSendsOnlyDismiss() {
        TestObserver<DialogEvent> observer = new TestObserver<>();
        AlertDialog dialog = open(observer, "Register a card?");
        // cancel() closes the dialog without a button press, so no choice comes before DISMISS.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(DialogEvent.DISMISS), observer.values());
    }
}
