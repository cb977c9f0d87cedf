/*
 * One-argument Kotlin function that finishes the host activity of an OrderAcceptedFragment,
 * ignoring its argument and always returning Unit.
 */
package app.addbankaccount;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final OrderAcceptedFragment fragment;

    @Override
    public Unit invoke(Object p1) {
        Activity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and then nothing happens.
        if (activity != null) {
            activity.finish();
        }

        return Unit.INSTANCE;
    }

    public FinishActivityAction(OrderAcceptedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
