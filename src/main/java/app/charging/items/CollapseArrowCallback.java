package app.charging.items;

import app.ui.animation.CollapseState;

import com.brinobex.businessapp.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Swaps the arrow icon when the date range section collapses or expands. Any other state leaves
 * the icon as it is.
 */
public final class CollapseArrowCallback extends Lambda<Unit> implements Function1<CollapseState, Unit> {
    public final DateRangeFilterItem.ViewHolder holder;

    @Override
    public Unit invoke(CollapseState collapseState) {
        if (Objects.equals(collapseState, CollapseState.Collapsed.INSTANCE)) {
            holder.binding.icon.setImageResource(R.drawable.ic_arrow_collapse_closed);

        } else if (Objects.equals(collapseState, CollapseState.Expanded.INSTANCE)) {
            holder.binding.icon.setImageResource(R.drawable.ic_arrow_collapse_open);

        }

        return Unit.INSTANCE;
    }

    public CollapseArrowCallback(DateRangeFilterItem.ViewHolder viewHolder) {
        super(1);
        holder = viewHolder;
    }
}
