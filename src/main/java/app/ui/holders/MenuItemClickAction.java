/*
 * Turns a menu item click on a charge-token row into a selection event. The MenuItem is ignored,
 * and the holder's current adapter position goes into the static
 * ChargeTokenViewHolder.selectionRelay.
 */
package app.ui.holders;

import android.view.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuItemClickAction extends Lambda<Unit> implements Function1<MenuItem, Unit> {
    public final ChargeTokenViewHolder holder;

    public MenuItemClickAction(ChargeTokenViewHolder chargeTokenViewHolder) {
        super(1);
        this.holder = chargeTokenViewHolder;
    }

    @Override
    public Unit invoke(MenuItem menuItem) {
        // The position is read at click time rather than captured earlier, so it reflects where
        // the row sits in the adapter when tapped.
        ChargeTokenViewHolder.selectionRelay.accept(Integer.valueOf(holder.getAdapterPosition()));
        return Unit.INSTANCE;
    }
}
