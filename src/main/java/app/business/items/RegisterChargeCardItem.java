/*
 * Stateless row reporting the item_register_charge_card layout through getHeight.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

public final class RegisterChargeCardItem implements Measurable {

    @Override
    public int getHeight() {
        return R.layout.item_register_charge_card;
    }
}
