/*
 * Switches the collapse arrow icon on a SessionTypeFilterItem row each time it receives a
 * ChargingState: Trailing shows the closed arrow and Leading shows the open one.
 */
package app.charging.items;

import com.brinobex.businessapp.R;

import app.ui.animation.ChargingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArrowImageAction extends Lambda<Unit> implements Function1<ChargingState, Unit> {

    @Override
    public Unit invoke(ChargingState it) {
        x1.m.b.i.d(it, "it");
        if (x1.m.b.i.a(it, ChargingState.Trailing.INSTANCE)) {
            this.holder.getBinding().collapseIcon.setImageResource(R.drawable.ic_arrow_collapse_closed);
        } else if (x1.m.b.i.a(it, ChargingState.Leading.INSTANCE)) {
            this.holder.getBinding().collapseIcon.setImageResource(R.drawable.ic_arrow_collapse_open);
        }

        return Unit.INSTANCE;
    }

    /**
     * This holder owns the binding whose collapseIcon is updated.
     */
    public final SessionTypeFilterItem.ViewHolder holder;

    public ArrowImageAction(SessionTypeFilterItem.ViewHolder holder) {
        super(1);
        this.holder = holder;
    }

}
