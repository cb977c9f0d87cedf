/*
 * Stateless header row reporting the item_add_shipping_address_header layout through getHeight.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

public final class ShippingAddressHeaderItem implements Measurable {
    @Override
    public int getHeight() {
        return R.layout.item_add_shipping_address_header;
    }
}
