/*
 * Forwards each button action into the static click relay shared by UpdateForNewStateItem's
 * holders.
 */
package app.charging.items;

import app.ui.components.action.Action;

import kotlin.Unit;

public final class UpdateForNewStateAction implements Action {
   @Override
   public void perform() {
      UpdateForNewStateItem.ViewHolder.clickRelay.accept(Unit.INSTANCE);
   }
}
