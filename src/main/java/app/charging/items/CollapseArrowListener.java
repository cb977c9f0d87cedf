/*
 * Swaps the arrow image in a power-filter row's binding as the collapse animation reports its
 * state: a Trailing state shows the closed arrow and a Leading state the open one. FilterPowerVm's
 * view holder creates one of these on each bind and hands it to the collapse-animation setup.
 */
package app.charging.items;

import com.brinobex.businessapp.R;

import app.ui.animation.ChargingState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollapseArrowListener extends Lambda<Unit> implements Function1<ChargingState, Unit> {
    public final FilterPowerVm.FilterPowerViewHolder holder;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ChargingState chargingState) {
        x1.m.b.i.d(chargingState, "it");
        // The state is matched against the two singleton instances, and any other state leaves the
        // current image untouched.
        if (x1.m.b.i.a(chargingState, ChargingState.Trailing.INSTANCE)) {
            holder.binding.imageView.setImageResource(R.drawable.ic_arrow_collapse_closed);
        } else if (x1.m.b.i.a(chargingState, ChargingState.Leading.INSTANCE)) {
            holder.binding.imageView.setImageResource(R.drawable.ic_arrow_collapse_open);
        }
        return Unit.INSTANCE;
    }

    public CollapseArrowListener(FilterPowerVm.FilterPowerViewHolder filterPowerViewHolder) {
        // The 1 passed up is the arity of this one-argument function.
        super(1);
        this.holder = filterPowerViewHolder;
    }
}
