package app.presentation;

import app.ui.holders.LabelInputHolder.LabelInputChange;
import io.reactivex.functions.Predicate;

/** Accepts only changes that belong to the owner's postal code item. */
public final class SelectedItemPredicate<T> implements Predicate {
    /**
     * Its postalCodeItem is read on every test, so the filter follows a replaced item.
     */
    public final BillingView owner;

    public SelectedItemPredicate(BillingView owner) {
        this.owner = owner;
    }

    /**
     * Passes a change only when its item equals the owner's postal code item; a null item
     * matches only a null item.
     */
    @Override
    public boolean test(Object obj) {
        LabelInputChange labelInputChange = (LabelInputChange) obj;
        // Fails fast with a null check before the field is read.
        x1.m.b.i.d(labelInputChange, "it");
        return x1.m.b.i.a(labelInputChange.item, this.owner.postalCodeItem);
    }
}
