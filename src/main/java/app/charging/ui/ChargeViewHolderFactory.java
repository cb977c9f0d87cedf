/*
 * Creates a view holder for one of the four item types in ChargeTokenListScreen's adapter,
 * choosing the kind by the index fixed at construction and building it from the owner screen's
 * inflater or register holder provider.
 */
package app.charging.ui;

import app.ui.sections.GenericViewHolder;
import app.ui.sections.HolderProvider;
import app.ui.holders.DisposingItemHolder;
import app.ui.holders.ChargeTokenViewHolder;
import app.ui.holders.MapOverlayHolder;

public final class ChargeViewHolderFactory<ITEM> implements HolderProvider<Object> {

    // selects which holder type is created
    public final int index;

    /**
     * Must be a ChargeTokenListScreen, since every branch of createHolder casts it.
     */
    public final Object owner;

    public ChargeViewHolderFactory(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final GenericViewHolder<? extends Object> createHolder() {
        // Index 0 builds a card row, 1 a generic holder with the hint layout, 2 whatever
        // registerViewHolderProvider supplies, 3 a map overlay; any other index throws
        // NullPointerException.
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    } else {
                        return new MapOverlayHolder(((ChargeTokenListScreen) this.owner).inflater);
                    }
                } else {
                    return ((ChargeTokenListScreen) this.owner).registerViewHolderProvider.get();
                }
            } else {
                return new DisposingItemHolder(((ChargeTokenListScreen) this.owner).inflater, com.brinobex.businessapp.R.layout.item_single_choice_charge_card_hint);
            }
        } else {
            return new ChargeTokenViewHolder(((ChargeTokenListScreen) this.owner).inflater);
        }
    }
}
