/*
 * Stateless placeholder row with a shared EMPTY instance and the item_place_holder layout.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

public final class PlaceHolderItem implements Measurable {

    public static final PlaceHolderItem EMPTY = new PlaceHolderItem();

    @Override
    public int getHeight() {
        return R.layout.item_place_holder;
    }
}
