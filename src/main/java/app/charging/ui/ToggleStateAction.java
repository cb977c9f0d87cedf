/*
 * Flips a ChoiceSwitchItem: it reads checkedState's current value, pushes its negation, so true
 * becomes false, and then calls notifyPropertyChanged. checkedState must already hold a value,
 * because the cast result is unboxed.
 */
package app.charging.ui;

import app.charging.items.ChoiceSwitchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class ToggleStateAction extends Lambda<Unit> implements Function1<Unit, Unit> {

    public final ChoiceSwitchItem state;

    @Override
    public Unit invoke(Unit object) {
        i.d((Unit) object, "it");
        ChoiceSwitchItem switchItem = this.state;
        Object t0 = switchItem.checkedState.getValue();
        i.b(t0);

        boolean boolean2 = !(Boolean) t0;

        switchItem.checkedState.accept(boolean2);
        switchItem.notifyPropertyChanged(54);
        return Unit.INSTANCE;
    }

    public ToggleStateAction(ChoiceSwitchItem switchItem) {
        super(1);
        this.state = switchItem;
    }

}
