/*
 * Forwards each button action into the static click relay shared by EmptyChargeTokenItem's view
 * holders.
 */
package app.charging.items;

import app.ui.components.action.Action;

import kotlin.Unit;

public final class ChargeTokenEmptyAction implements Action {
   @Override
   public void perform() {
      EmptyChargeTokenItem.ViewHolder.clickRelay.accept(Unit.INSTANCE);
   }
}
