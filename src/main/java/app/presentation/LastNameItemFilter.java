/*
 * RxJava predicate over register form input changes. test keeps an event only when its item
 * matches the presenter's lastNameItem, which is read on every call, so one input stream can be
 * split by field.
 */
package app.presentation;

import app.ui.holders.LabelInputHolder;
import io.reactivex.functions.Predicate;

import x1.m.b.i;

/**
 * Passes only input changes that come from the register last name field.
 */
public final class LastNameItemFilter<T> implements Predicate {
    public final RegisterView presenter;

    /**
     * The presenter is held for the whole life of the predicate.
     */
    public LastNameItemFilter(RegisterView registerView) {
        this.presenter = registerView;
    }

    @Override
    public boolean test(Object obj) {
        // The cast fails for any event that is not a LabelInputChange.
        LabelInputHolder.LabelInputChange labelInputChange = (LabelInputHolder.LabelInputChange) obj;
        i.d(labelInputChange, "it");
        // Compares against the field as it is now, so replacing lastNameItem changes what passes.
        return i.a(labelInputChange.item, this.presenter.lastNameItem);
    }
}
