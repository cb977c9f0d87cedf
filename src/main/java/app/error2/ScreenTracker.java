/*
 * Contract for reporting the screen shown by an activity under a name.
 */
package app.error2;

import android.app.Activity;

public interface ScreenTracker {
    void trackScreen(Activity activity, String name);
}
