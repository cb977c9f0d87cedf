package app.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * What a user does on a form: type into the field of an input layout (found by its id or its
 * hint), tap the shown button with a text, see a text, and follow the screen that a tap opened.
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

    /** The input layout whose hint reads this text, or null. */
    public static TextInputLayout labelled(View root, String hint) {
        return Screens.find(root, view -> view instanceof TextInputLayout && hint.equals(String.valueOf(((TextInputLayout) view).getHint())));
    }

    /** The input layout whose hint is this string, or null. */
    public static TextInputLayout labelled(View root, int label) {
        return labelled(root, root.getContext().getString(label));
    }

    /**
     * Types the text into the field of the input layout with this hint, on the laid-out form, and
     * runs the screen past the field's edit debounce.
     */
    public static void typeInto(View root, String hint, String text) {
        labelled(Screens.laidOut(root), hint).getEditText().setText(text);
        Screens.waitFor(() -> false, 700);
    }

    /** Types the text into the field of the input layout whose hint is this string. */
    public static void typeInto(View root, int label, String text) {
        typeInto(root, root.getContext().getString(label), text);
    }

    /** Taps the button with this text once it shows. */
    public static void tap(Activity activity, String text) {
        Screens.waitFor(() -> shown(activity, text) != null);
        View button = shown(activity, text);
        assertNotNull("a shown button \"" + text + "\"", button);
        assertTrue("\"" + text + "\" can be tapped", button.isEnabled());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view with this text, or null. */
    public static View shown(Activity activity, String text) {
        return Screens.find(Screens.laidOut(activity.getWindow().getDecorView()),
                view -> view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()));
    }

    /**
     * Runs the screen until the condition holds, ten seconds at most. A step button's progress loop
     * repeats without end on a device until the request's answer lets it run on into its success
     * frames; Robolectric plays an endless animation only once, so a stopped progress loop is
     * played again, as the device would still be playing it.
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
