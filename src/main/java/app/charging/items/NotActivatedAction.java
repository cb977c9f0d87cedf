/*
 * Action that, on each perform call, pushes Unit into the clicks relay of the
 * ChargePointNotActivatedItem it wraps.
 */
package app.charging.items;

import app.ui.components.action.Action;

import kotlin.Unit;

public final class NotActivatedAction implements Action {
    public final ChargePointNotActivatedItem item;

    public NotActivatedAction(final ChargePointNotActivatedItem item) {
        this.item = item;
    }

    @Override
    public void perform() {
        this.item.clicks.accept(Unit.INSTANCE);
    }
}
