package app.presentation;

import app.ui.holders.LabelInputHolder;
import io.reactivex.functions.Predicate;

/**
 * Passes only input changes whose item equals the billing view's email item.
 */
public final class PriorityFilter<T> implements Predicate {
    public final BillingView owner;

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        LabelInputHolder.LabelInputChange labelInputChange = (LabelInputHolder.LabelInputChange) obj;
        x1.m.b.i.d(labelInputChange, "it");
        return x1.m.b.i.a(labelInputChange.item, owner.emailItem);
    }

    public PriorityFilter(BillingView billingView) {
        this.owner = billingView;
    }
}
