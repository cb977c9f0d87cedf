/*
 * Filters a RegisterView's input changes. Each event is cast to a LabelInputChange, and the
 * boolean that x1.m.b.i.a returns for its item and the owner's sortOrderInput decides whether it
 * passes.
 */
package app.presentation;

import app.ui.holders.LabelInputHolder;
import io.reactivex.functions.Predicate;

public final class SortOrderFilter<T> implements Predicate {
    public final RegisterView owner;

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        // The cast throws ClassCastException if a different type reaches this predicate.
        LabelInputHolder.LabelInputChange labelInputChange = (LabelInputHolder.LabelInputChange) obj;
        x1.m.b.i.d(labelInputChange, "it");
        return x1.m.b.i.a(labelInputChange.item, owner.sortOrderInput);
    }

    public SortOrderFilter(RegisterView registerView) {
        this.owner = registerView;
    }
}
