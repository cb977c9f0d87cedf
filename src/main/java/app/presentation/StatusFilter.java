package app.presentation;

import app.ui.holders.LabelInputHolder;
import io.reactivex.functions.Predicate;

/**
 * Passes only input changes whose item equals the billing view's company name item.
 */
public final class StatusFilter<T> implements Predicate {
    public final BillingView owner;

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        LabelInputHolder.LabelInputChange labelInputChange = (LabelInputHolder.LabelInputChange) obj;
        x1.m.b.i.d(labelInputChange, "it");
        return x1.m.b.i.a(labelInputChange.item, owner.companyNameItem);
    }

    public StatusFilter(BillingView billingView) {
        this.owner = billingView;
    }
}
