/*
 * Filters a RegisterView's stream of input changes. Each event is cast to a LabelInputChange, and
 * x1.m.b.i.a, given the event's item and the owner's accountTypeInput, returns the boolean that
 * decides whether the event passes.
 */
package app.presentation;

import app.ui.holders.LabelInputHolder;
import io.reactivex.functions.Predicate;

public final class AccountTypeFilter<T> implements Predicate {
    public final RegisterView owner;

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        // The cast throws ClassCastException if the stream carries anything other than a
        // LabelInputChange.
        LabelInputHolder.LabelInputChange labelInputChange = (LabelInputHolder.LabelInputChange) obj;
        x1.m.b.i.d(labelInputChange, "it");
        return x1.m.b.i.a(labelInputChange.item, owner.accountTypeInput);
    }

    public AccountTypeFilter(RegisterView registerView) {
        this.owner = registerView;
    }
}
