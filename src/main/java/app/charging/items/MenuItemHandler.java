/*
 * Handles a menu choice for a charge token row. The edit and delete ids publish EditCard or
 * DeleteCard, carrying the owner's charge token, on the shared menuClicks relay. Any other id
 * publishes nothing, and every call returns Unit.
 */
package app.charging.items;

import android.view.MenuItem;

import com.brinobex.businessapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuItemHandler extends Lambda<Unit> implements Function1<MenuItem, Unit> {
    public final ChargeTokenItem owner;

    public MenuItemHandler(final ChargeTokenItem owner) {
        // Arity 1 matches the single MenuItem argument that invoke takes.
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        if (itemId == R.id.action_edit_card) {
            ChargeTokenItem.ChargeTokenViewHolder.Companion.getMenuClicks().accept(new ChargeTokenItem.ChargeTokenViewHolder.MenuItem.EditCard(owner.getChargeToken()));
        }
        else if (itemId == R.id.action_delete) {
            ChargeTokenItem.ChargeTokenViewHolder.Companion.getMenuClicks().accept(new ChargeTokenItem.ChargeTokenViewHolder.MenuItem.DeleteCard(owner.getChargeToken()));
        }
        return Unit.INSTANCE;
    }
}
