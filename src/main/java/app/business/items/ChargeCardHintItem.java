/*
 * Stateless row whose only behaviour is reporting the charge card hint layout.
 */
package app.business.items;

import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;

public final class ChargeCardHintItem implements Measurable {
  @Override
  public int getHeight() {
    return R.layout.item_single_choice_charge_card_hint;
  }
}
