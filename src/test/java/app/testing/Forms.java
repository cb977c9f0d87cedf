package app.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * What a user does on a form: type into the field of an input layout (found by its id or its
 * hint), tap what shows with a word or an icon inside the window, see a text, look further down a
 * list, and follow the screen that a tap opened.
 */
public final class Forms {

    private Forms() {
    }

    /** Types the text into the field that the input layout with this id holds. */
    public static void type(Activity activity, int inputLayoutId, String text) {
        TextInputLayout layout = activity.getWindow().getDecorView().findViewById(inputLayoutId);
        assertNotNull("the field's layout", layout);
        assertNotNull("the field inside its layout", layout.getEditText());
        layout.getEditText().setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view with this text (or the clickable row that holds it) once it shows. */
    public static void tap(Activity activity, String text) {
        Screens.waitFor(() -> shown(activity, text) != null);
        View shown = shown(activity, text);
        assertNotNull("a shown view \"" + text + "\"", shown);
        View target = shown;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        tap(target.isClickable() ? target : shown);
    }

    /**
     * Taps the view as a user can: it must show, be enabled, carry a word or an icon, and have an
     * area inside the window; a row of a list (a popup menu's too) is tapped through its list. Then
     * the screen runs on.
     */
    public static void tap(View view) {
        String what = view.getClass().getSimpleName() + " " + view.getId();
        try {
            what = view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // a view without a resource id is named by its class
        }
        assertTrue(what + " shows", view.isShown());
        assertTrue(what + " is enabled", view.isEnabled());
        assertTrue(what + " carries a word or an icon", wordOrIcon(view));
        Rect area = new Rect();
        DisplayMetrics window = view.getResources().getDisplayMetrics();
        assertTrue(what + " has an area inside the window", view.getGlobalVisibleRect(area)
                && area.intersect(0, 0, window.widthPixels, window.heightPixels) && area.width() > 0 && area.height() > 0);
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            // a row of a list view (a popup menu's, a dialog's choices) takes the tap through its list, as a touch does
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that the word is drawn on the view (a button whose picture is placeholder art). */
    public static void assertWordOn(View view, String word) {
        Rect on = new Rect();
        assertTrue("the button shows", view.isShown() && view.getGlobalVisibleRect(on));
        Rect drawn = new Rect();
        assertNotNull("\"" + word + "\" is drawn on its button", Screens.find(view.getRootView(), found -> found instanceof TextView
                && found.isShown() && word.contentEquals(((TextView) found).getText()) && found.getGlobalVisibleRect(drawn)
                && on.contains(drawn)));
    }

    /**
     * Taps the link on this word in a shown text (a clickable span, a banner's Retry say) where
     * the text draws it, as a finger does: the text's link handling takes the touch.
     */
    public static void tapLink(TextView view, String word) {
        assertTrue("the text \"" + view.getText() + "\" shows", view.isShown() && view.getGlobalVisibleRect(new Rect()));
        int start = view.getText().toString().indexOf(word);
        assertTrue("\"" + word + "\" in \"" + view.getText() + "\"", start >= 0 && view.getText() instanceof Spanned);
        assertTrue("\"" + word + "\" is a link",
                ((Spanned) view.getText()).getSpans(start, start + word.length(), ClickableSpan.class).length > 0);
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(start);
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(start) + 1;
        float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        press(view, x, y);
    }

    /** A finger's down and up at (x, y) of the view, then the screen runs on. */
    private static void press(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view, or a view shown inside it, shows a word (a field's hint too) or a picture. */
    private static boolean wordOrIcon(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0
                || view instanceof EditText && ((EditText) view).getHint() != null && ((EditText) view).getHint().length() > 0
                || view instanceof TextView && hasIcon(((TextView) view).getCompoundDrawables())
                || view instanceof CompoundButton
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (wordOrIcon(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether a text view carries an icon beside its text (a toolbar action shows its icon so). */
    private static boolean hasIcon(Drawable[] drawables) {
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the button with this word once the screen has enabled it (when its data has come), as a
     * user waits for it.
     */
    public static void tapWhenEnabled(Activity activity, String word) {
        Screens.waitFor(() -> shown(activity, word) != null && shown(activity, word).isEnabled());
        tap(activity, word);
    }

    /**
     * Taps the button with this word once the screen has enabled it, with a finger on the window at
     * the button's centre, so that a view drawn over the button takes the touch instead.
     */
    public static void touchWhenEnabled(Activity activity, String word) {
        Screens.waitFor(() -> shown(activity, word) != null && shown(activity, word).isEnabled());
        Rect area = new Rect();
        shown(activity, word).getGlobalVisibleRect(area);
        press(activity.getWindow().getDecorView(), area.centerX(), area.centerY());
    }

    /** The shown view with this text, in the window as it is laid out, or null. */
    public static View shown(Activity activity, String text) {
        return Screens.find(activity.getWindow().getDecorView(),
                view -> view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()));
    }

    /**
     * Swipes the screen's lists and scroll views back to the top, then up as a user looks further
     * down, until a view with this text shows inside the window (at most twenty swipes); returns
     * it, or null. Starting from the top finds a row that a list, reloading, put above the view.
     */
    public static View scrollTo(Activity activity, String text) {
        backToTop(activity.getWindow().getDecorView());
        for (int swipe = 0; swipe <= 20; swipe++) {
            shadowOf(Looper.getMainLooper()).idle();
            View found = shown(activity, text);
            Rect area = new Rect();
            if (found != null && found.getGlobalVisibleRect(area) && area.height() >= found.getHeight()) {
                return found;
            }
            View list = Screens.find(activity.getWindow().getDecorView(), view -> isList(view) && view.canScrollVertically(1));
            if (list == null) {
                return found;
            }
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
        }
        return shown(activity, text);
    }

    /**
     * A shown list or scroll view. A text that its view cuts (a toolbar action's title, say) scrolls
     * too, but a user's swipe moves the list around it.
     */
    private static boolean isList(View view) {
        return view.isShown() && view instanceof ViewGroup;
    }

    /** Swipes the screen's first list back to the top; returns that list, or null. */
    private static View backToTop(View root) {
        View list = Screens.find(root, view -> isList(view) && (view.canScrollVertically(1) || view.canScrollVertically(-1)));
        while (list != null && list.canScrollVertically(-1)) {
            list.scrollBy(0, -list.getHeight());
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    /**
     * Swipes the screen's lists back to the top, then down as a user looks further, until the field
     * with this hint (an input layout's, or an empty field's own) shows whole inside the window;
     * returns it, or null.
     */
    public static View scrollToField(Activity activity, String hint) {
        View root = activity.getWindow().getDecorView();
        View list = backToTop(root);
        for (int swipe = 0; swipe <= 20; swipe++) {
            shadowOf(Looper.getMainLooper()).idle();
            View field = Screens.find(root, view -> view.isShown() && (view instanceof TextInputLayout
                    && hint.equals(String.valueOf(((TextInputLayout) view).getHint()))
                    || view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))));
            Rect area = new Rect();
            if (field != null && field.getGlobalVisibleRect(area) && area.height() >= field.getHeight() || list == null) {
                return field;
            }
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
        }
        return null;
    }

    /**
     * Types the text into the field with this hint once it shows in the window (see
     * {@link #scrollToField}), and runs the screen past the field's edit debounce.
     */
    public static void typeShown(Activity activity, String hint, String text) {
        View field = scrollToField(activity, hint);
        assertNotNull("a shown field \"" + hint + "\"", field);
        (field instanceof TextInputLayout ? ((TextInputLayout) field).getEditText() : (EditText) field).setText(text);
        Screens.waitFor(() -> false, 700);
    }

    /**
     * Runs the screen until the condition holds, twenty seconds at most. A step button's progress
     * loop repeats without end on a device until the request's answer lets it run on into its
     * success frames; Robolectric plays an endless animation only once, so a stopped progress loop
     * is played again, as the device would still be playing it.
     */
    public static void waitFor(Activity activity, BooleanSupplier condition) {
        Screens.waitFor(() -> {
            LottieAnimationView progress = Screens.find(activity.getWindow().getDecorView(),
                    view -> view instanceof LottieAnimationView && view.isShown() && !((LottieAnimationView) view).isAnimating()
                            && ((LottieAnimationView) view).getMinFrame() == 0 && ((LottieAnimationView) view).getMaxFrame() < 81);
            if (progress != null) {
                progress.playAnimation();
            }
            return condition.getAsBoolean();
        });
    }

    /** Builds the screen that the activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a started screen", intent);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
