/*
 * Action that finishes the activity hosting the setup fragment.
 */
package app.hc.scheduling.listeners;

import android.app.Activity;

import com.brinobex.presentation.hc.scheduling.HcScheduleSetupFragment;

import app.ui.components.action.Action;

import kotlin.jvm.internal.Intrinsics;

/** Action which finishes the activity containing this fragment. */
public final class ScheduleSetupFinishAction implements Action {

    public final HcScheduleSetupFragment fragment;

    public ScheduleSetupFinishAction(HcScheduleSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void perform() {
        Activity activity = fragment.getActivity();
        // Throws when the fragment is not attached to an activity, instead of silently ignoring
        // the action.
        Intrinsics.checkNotNull(activity);
        activity.finish();
    }
}
