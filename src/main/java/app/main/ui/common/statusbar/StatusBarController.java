/*
 * Sets the status bar color and icon look on an activity's window. setColor colors the bar and,
 * from API 23, sets or clears a light icon flag on the held view. setColorWithDefault forwards to
 * setColor after possibly forcing that flag on. applyTransparentColor instead writes flags to the
 * window's decor view before coloring the bar. equals, hashCode and toString use the activity and
 * view.
 */
package app.main.ui.common.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.Objects;

/**
 * A class that controls color of the status bar.
 */
public final class StatusBarController {

    public final Activity activity;
    public final View view;

    public StatusBarController(final Activity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Sets the status bar color; when bit 2 of {@code toIndex} is set, light status bar icons
     * are requested regardless of {@code refillWait}.
     */
    public static void setColorWithDefault(
            final StatusBarController state, final int intervalMillis,
            final boolean refillWait, final int toIndex) {
        // For example toIndex = 2 with refillWait false still passes true, while toIndex = 1
        // passes refillWait unchanged.
        final boolean refillWaitBit =
                        (toIndex & 2) != 0 ? true : refillWait;
        state.setColor(intervalMillis, refillWaitBit);
    }

    public void applyTransparentColor(final int intervalMillis) {
        final int sdkVersion = Build.VERSION.SDK_INT;
        final Window window = activity.getWindow();
        // One window flag is cleared and another added before the color is set; setColor adds the
        // same flag.
        window.clearFlags(67108864);
        window.addFlags(-2147483648);
        // 9216 is 8192, the value setColor uses for light icons, plus 1024, the only value used
        // below API 23.
        if (sdkVersion >= 23) {
            final View view = window.getDecorView();
            int seedBit = 9216;
            view.setSystemUiVisibility(seedBit);
        } else {
            final View view = window.getDecorView();
            int seedBit = 1024;
            view.setSystemUiVisibility(seedBit);
        }
        // The color is applied after the flags on every API level.
        window.setStatusBarColor(intervalMillis);
    }

    public void setColor(final int intervalMillis, final boolean refillWait) {
        final int sdkVersion = Build.VERSION.SDK_INT;
        final Window window = activity.getWindow();
        window.addFlags(-2147483648);
        window.setStatusBarColor(intervalMillis);
        // Below API 23 only the color changes. setSystemUiVisibility replaces the view's whole
        // flag set, so passing 0 also clears any other flags it held.
        if (sdkVersion >= 23) {
            view.setSystemUiVisibility(refillWait ? 8192 : 0);
        }
    }

    @Override
    public boolean equals(final Object o) {
        // Value equality on activity and view, with null fields compared through Objects.equals.
        if (this != o) {
            if (o instanceof StatusBarController) {
                return Objects.equals(activity, ((StatusBarController) o).activity) &&
                        Objects.equals(view, ((StatusBarController) o).view);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, which keeps the hash consistent with equals.
        return (activity != null ? activity.hashCode() : 0) * 31 + (view != null ? view.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StatusBar(activity=").append(activity).append(", ").append("view=").append(view).append(")");
        return builder.toString();
    }
}
