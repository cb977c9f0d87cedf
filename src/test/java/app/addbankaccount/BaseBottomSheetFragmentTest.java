/*
 * Shows each sheet subclass over a Robolectric AppCompatActivity, cancels its dialog, and checks
 * whether the host activity is finishing. The two subclasses differ only in the flag they pass to
 * the constructor. setUp installs the logger before any sheet exists, because creating a sheet
 * logs through it.
 */
package app.addbankaccount;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * A sheet shown over a screen: cancelling it closes the screen too, unless the sheet was made
 * with finishOnCancel false.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseBottomSheetFragmentTest {

    /**
     * Public and static with a no-argument constructor, because the fragment manager re-creates
     * fragments through such a constructor.
     */
    public static class Sheet extends BaseBottomSheetFragment {
        public Sheet() {
            super(true);
        }
    }

    public static class KeepScreenSheet extends BaseBottomSheetFragment {
        public KeepScreenSheet() {
            super(false);
        }
    }

    @Before
    public void setUp() {
        // Set at start-up by the app graph; every sheet logs its creation through it.
        CommonExtensionsKt.logger = new ErrorLogger();
    }

    /**
     * executePendingTransactions commits the show synchronously, and idling the main looper lets
     * the dialog come up. Without both steps, getDialog may still return null.
     */
    private static AppCompatActivity show(BaseBottomSheetFragment sheet) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cancellingTheSheetClosesTheScreen() {
        Sheet sheet = new Sheet();
        AppCompatActivity activity = show(sheet);
        assertFalse(activity.isFinishing());

        sheet.getDialog().cancel();
        // Dialog.cancel delivers its cancel message through a handler, so the looper must be idled
        // before the callback reaches the activity and isFinishing means anything.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSheetMadeToKeepTheScreenLeavesItOpenOnCancel() {
        KeepScreenSheet sheet = new KeepScreenSheet();
        AppCompatActivity activity = show(sheet);

        sheet.getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
    }
}
