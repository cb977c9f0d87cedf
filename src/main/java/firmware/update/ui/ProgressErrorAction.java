/*
 * Zero-argument dialog callback that finishes the activity hosting the observer's fragment at the
 * moment it is invoked, and does nothing when the fragment has been detached and getActivity()
 * returns null.
 */
package firmware.update.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressErrorAction extends Lambda<Unit> implements Function0<Unit> {
    public final ProgressStateObserver owner;

    public ProgressErrorAction(ProgressStateObserver owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        Activity correspondingActivity = owner.fragment.getActivity();
        if (correspondingActivity != null) {
            correspondingActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
