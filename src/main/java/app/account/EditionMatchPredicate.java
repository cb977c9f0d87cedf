/*
 * Keeps vehicle entities whose id matches the editionId of the owning EditionLookup. The lookup
 * instance it holds supplies the id for every test.
 */
package app.account;

import app.charging.session.MyVehicleEntity;
import io.reactivex.functions.Predicate;

public final class EditionMatchPredicate<T> implements Predicate {
    public final EditionLookup selector;

    @Override
    public boolean test(Object o) {
        MyVehicleEntity it = (MyVehicleEntity) o;
        x1.m.b.i.d(it, "it");
        // The id is compared with ==, so the test needs an exact long match.
        return it.id == this.selector.editionId;
    }

    public EditionMatchPredicate(EditionLookup editionLookup) {
        this.selector = editionLookup;
    }
}
