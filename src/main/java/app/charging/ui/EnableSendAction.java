/*
 * A one-argument function that ignores its Unit input and marks the held radio button item as
 * checked, returning Unit.
 */
package app.charging.ui;

import app.charging.items.RadioButtonItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EnableSendAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final RadioButtonItem item;

    public EnableSendAction(RadioButtonItem radioButtonItem) {
        super(1);
        this.item = radioButtonItem;
    }

    @Override
    public Unit invoke(Unit unit) {
        x1.m.b.i.d(unit, "it");
        // The item is only ever set to checked here, never unchecked.
        this.item.setChecked(true);
        return Unit.INSTANCE;
    }
}
