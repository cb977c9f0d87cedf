/*
 * Kotlin one-argument function object that starts the fragment's schedule flow with null when
 * invoked with Unit, the same effect as the add click listener.
 */
package app.hc.scheduling.listeners;

import com.brinobex.presentation.hc.scheduling.HcChargingSchedulesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChargingSchedulesFragmentCallback extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final HcChargingSchedulesFragment fragment;

    public ChargingSchedulesFragmentCallback(HcChargingSchedulesFragment fragment) {
        // An arity of 1 matches the single parameter of Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit o) {
        // A null argument throws here before the flow is started.
        Intrinsics.checkNotNullParameter(o, "it");
        fragment.startScheduleFlow(null);
        return Unit.INSTANCE;
    }
}
