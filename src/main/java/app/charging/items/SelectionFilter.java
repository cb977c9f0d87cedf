/*
 * Predicate that passes a value only while the owner's charge token is not selected, reading
 * isSelected fresh on each test; the tested value itself is only handed to x1.m.b.i.d.
 */
package app.charging.items;

import io.reactivex.functions.Predicate;

public final class SelectionFilter<T> implements Predicate<Object>
{
    public final ChargeTokenItem owner;
    
    public SelectionFilter(final ChargeTokenItem owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(final Object o) {
        x1.m.b.i.d(o, "it");
        return !this.owner.getChargeToken().isSelected;
    }
}
