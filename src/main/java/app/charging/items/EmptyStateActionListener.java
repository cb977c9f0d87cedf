/*
 * Action handed to the empty-state button; each perform pushes one Unit.INSTANCE onto the owning
 * item's clicks relay, and the current clickEvents subscribers receive it.
 */
package app.charging.items;

import app.ui.components.action.Action;

import kotlin.Unit;

public final class EmptyStateActionListener implements Action {
    public final EmptyChargingScheduleItem owner;
    
    public EmptyStateActionListener(final EmptyChargingScheduleItem owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        this.owner.clicks.accept(Unit.INSTANCE);
    }
}
