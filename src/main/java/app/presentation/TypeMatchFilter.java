/*
 * Filters a RegisterView's input-change stream. Each event is cast to a LabelInputChange, and
 * x1.m.b.i.a, given its item and the owner's typeInput, returns the boolean that decides whether
 * it passes.
 */
package app.presentation;

import app.ui.holders.LabelInputHolder;
import io.reactivex.functions.Predicate;

public final class TypeMatchFilter<T> implements Predicate {
    public final RegisterView owner;

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        // Anything other than a LabelInputChange makes this cast throw ClassCastException.
        LabelInputHolder.LabelInputChange labelInputChange = (LabelInputHolder.LabelInputChange) obj;
        x1.m.b.i.d(labelInputChange, "it");
        return x1.m.b.i.a(labelInputChange.item, owner.typeInput);
    }

    public TypeMatchFilter(RegisterView registerView) {
        this.owner = registerView;
    }
}
