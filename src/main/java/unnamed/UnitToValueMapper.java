/*
 * Maps each Unit emission to the fixed StartSessionPresenter.CheckResult.Failed held in target.
 * Selectors 0 and 1 behave the same way, and any other selector throws.
 */
package unnamed;

import app.alarm.StartSessionPresenter;
import io.reactivex.functions.Function;

import kotlin.Unit;

public final class UnitToValueMapper<T, R> implements Function {
    public final int selector;
    public final Object target;

    public UnitToValueMapper(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.selector;
        if (i != 0) {
            if (i == 1) {
                x1.m.b.i.d((Unit) obj, "it");
                // The same instance is returned every time, so downstream code always sees one
                // object for this failure.
                return (StartSessionPresenter.CheckResult.Failed) this.target;
            }
            // Any selector other than 0 or 1 throws.
            throw null;
        }
        x1.m.b.i.d((Unit) obj, "it");
        return (StartSessionPresenter.CheckResult.Failed) this.target;
    }
}
