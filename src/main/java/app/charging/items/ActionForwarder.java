/*
 * Bridges a UI Action to its owner: each perform call pushes a Unit into the owner's clicks
 * stream.
 */
package app.charging.items;

import app.ui.components.action.Action;

import kotlin.Unit;

public final class ActionForwarder implements Action {
   public final StartStopSessionItem owner;

   public ActionForwarder(StartStopSessionItem owner) {
      this.owner = owner;
   }

   @Override
   public void perform() {
      this.owner.clicks.accept(Unit.INSTANCE);
   }
}
