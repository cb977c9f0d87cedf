/*
 * A menu row whose tap sends Unit on the bound item's event bus.
 */
package app.ui.holders;

import android.view.View;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.EmptyItem;

import kotlin.Unit;

public final class MenuItemHolder extends ItemHolder<EmptyItem> {
    public MenuItemHolder(HolderInflater inflater) {
        super(inflater, R.layout.item_menu);
        // The listener is set once per holder and reads the current item at tap time. Taps are
        // ignored while no item is bound, that is, before the first bind or after unbind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EmptyItem item = MenuItemHolder.this.item;
                if (item != null) {
                    item.eventBus.relay.accept(Unit.INSTANCE);
                }
            }
        });
    }
}
