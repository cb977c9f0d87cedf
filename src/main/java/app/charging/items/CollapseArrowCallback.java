/*
 * Swaps the collapse arrow image of a date-range filter row to match the state passed in. The
 * callback is handed to setUpCollapseAnimation by DateRangeFilterItem's holder. Trailing shows the
 * closed arrow and Leading the open one. Any other state leaves the image as it is.
 */
package app.charging.items;

import app.ui.animation.ChargingState;

import com.brinobex.businessapp.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollapseArrowCallback extends Lambda<Unit> implements Function1<ChargingState, Unit> {
    public final DateRangeFilterItem.ViewHolder holder;

    @Override
    public Unit invoke(ChargingState collapseState) {
        if (Objects.equals(collapseState, ChargingState.Trailing.INSTANCE)) {
            holder.binding.imgCollapse.setImageResource(R.drawable.ic_arrow_collapse_closed);

        } else if (Objects.equals(collapseState, ChargingState.Leading.INSTANCE)) {
            holder.binding.imgCollapse.setImageResource(R.drawable.ic_arrow_collapse_open);

        }

        return Unit.INSTANCE;
    }

    public CollapseArrowCallback(DateRangeFilterItem.ViewHolder viewHolder) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        holder = viewHolder;
    }
}
