/*
 * Activity-result handling that returns a boolean, a stop hook, and attaching a
 * ChargeStatusSource.
 */
package app.charging.callback;

import android.content.Intent;

public interface ChargeActivityCallbacks {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
    void onStop();
    void attach(final ChargeStatusSource statusSource);
}
