/*
 * Dialog callback that ends the restart step: it sets the result of the fragment's host activity
 * to RESULT_OK and then finishes that activity.
 */
package firmware.update.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.hc.update.transmition.ChargePointRestartingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestartFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final RestartStateObserver owner;

    public RestartFinishAction(RestartStateObserver owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        Fragment fragment = owner.fragment;
        int defaultCode = ChargePointRestartingFragment.DEFAULT_CODE;

        // getActivity() is checked before each call, so a fragment detached by the time the
        // callback runs makes both steps no-ops. The result is set first so that it reaches the
        // caller.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
        }

        Activity activity1 = fragment.getActivity();
        if (activity1 != null) {
            activity1.finish();
        }

        return Unit.INSTANCE;
    }
}
