/*
 * Rx Predicate that passes only LabelInputHolder.LabelInputChange events whose item i.a matches
 * with the RegisterView's current addressItem. Any other argument type fails the cast with
 * ClassCastException.
 */
package app.presentation;

import app.ui.holders.LabelInputHolder;
import io.reactivex.functions.Predicate;

import x1.m.b.i;

public final class ActionPredicate<T> implements Predicate {
    public final RegisterView presenter;

    public ActionPredicate(RegisterView registerView) {
        this.presenter = registerView;
    }

    @Override
    public boolean test(Object obj) {
        LabelInputHolder.LabelInputChange labelInputChange = (LabelInputHolder.LabelInputChange) obj;
        i.d(labelInputChange, "it");
        return i.a(labelInputChange.item, this.presenter.addressItem);
    }
}
