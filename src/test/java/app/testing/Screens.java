/*
 * Holds the basic steps the other helpers build on. waitFor polls a condition while stepping the
 * main looper and real time together. find walks a view tree depth-first with a predicate. tapMenu
 * combines the two to find a toolbar action by its title, then hands it to Forms.tap(View) for the
 * same visibility checks as any other tap.
 */
package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * What a test does with a screen as a user would: run the main looper until something shows, find
 * a view, and tap a toolbar action by its title.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds, twenty seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        // Twenty seconds of wall-clock time is the default limit for every caller that gives none.
        waitFor(condition, 20_000);
    }

    /**
     * A condition that already holds returns at once. Otherwise each round steps the looper's
     * clock by 50 ms and sleeps 50 ms in real time. At the deadline it returns without failing,
     * leaving the caller to assert.
     */
    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SystemClock.sleep(50);
        }
    }

    /** The first view in the tree that passes the test, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Predicate<View> test) {
        // Checks the node before its children (pre-order), so the root itself is returned when it
        // passes.
        if (test.test(view)) {
            // Unchecked: the caller's T must match what the predicate accepts, or a
            // ClassCastException appears at the caller.
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the toolbar's action with this title once it shows, through {@link Forms#tap(View)}. */
    public static void tapMenu(Activity activity, int title) {
        // The title is a string resource id, resolved so the match follows the app's current
        // language.
        String text = activity.getString(title);
        // Only actions laid out as ActionMenuItemView count. An action folded into the overflow
        // menu is not found, and the wait times out.
        Supplier<View> action = () -> find(activity.getWindow().getDecorView(),
                view -> view instanceof ActionMenuItemView && view.isShown() && text.contentEquals(((ActionMenuItemView) view).getText()));
        waitFor(() -> action.get() != null);
        Forms.tap(action.get());
    }
}
