/*
 * Predicate that passes a Boolean only when i.a, given that Boolean and owner.isStarted, returns
 * true.
 */
package app.charging2;

import io.reactivex.functions.Predicate;
import x1.m.b.i;

public final class TrueFilter<T>
        implements Predicate<Boolean> {
    public final LocationDetailPresenter owner;

    public TrueFilter(LocationDetailPresenter locationDetailPresenter) {
        this.owner = locationDetailPresenter;
    }

    @Override
    public final boolean test(Boolean bl) {
        i.d((Object)bl, "it");
        // owner.isStarted is read on every test call rather than captured at construction, so
        // later changes to it affect later items.
        return i.a(bl, this.owner.isStarted);
    }
}
