/*
 * Pushes a checked state that was fixed at construction into BankPrivacyHolder.booleanRelay, and
 * ignores the value it is invoked with.
 */
package app.ui.holders;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckedRelayFunction extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * The isChecked value from the check change that created this function.
     */
    public final boolean checked;

    @Override
    public Unit invoke(Object o) {
        BankPrivacyHolder.booleanRelay.accept(checked);
        return Unit.INSTANCE;
    }

    public CheckedRelayFunction(boolean checked) {
        super(1);
        this.checked = checked;
    }
}
