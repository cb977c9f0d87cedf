/*
 * Filters position events for a charge-token row. test passes a position only when it differs from
 * this holder's adapter position and this holder is not the row at
 * ChargeTokenViewHolder.selectedPosition.
 */
package app.ui.holders;

import io.reactivex.functions.Predicate;

public final class AdapterPositionFilter<T> implements Predicate<Integer> {
    public final ChargeTokenViewHolder holder;

    public AdapterPositionFilter(ChargeTokenViewHolder chargeTokenViewHolder) {
        this.holder = chargeTokenViewHolder;
    }

    @Override
    public boolean test(Integer num) {
        return (num.intValue() == holder.getAdapterPosition() || holder.getAdapterPosition() == ChargeTokenViewHolder.selectedPosition) ? false : true;
    }
}
