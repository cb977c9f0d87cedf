package app.account;

import java.util.List;

import app.optional.Optional;

/**
 * Emits the first entity whose id equals editionId, wrapped in Some, or None if the list has none.
 */
public final class EditionLookup<T, R> implements v1.c.h0.k {
    public final long editionId;

    @Override
    public Object apply(Object u) {
        List it = (List) u;
        x1.m.b.i.d(it, "it");
        v1.c.i0.e.e.f0 source = new v1.c.i0.e.e.f0<>(it);
        v1.c.h0.m predicate = new EditionMatchPredicate<>(this);
        // Takes index 0 of the filtered items, falling back to None.
        return new v1.c.i0.e.e.u<>(source.A(predicate).M(SuccessWrapper.INSTANCE), 0L, Optional.None.INSTANCE);
    }

    public EditionLookup(long j) {
        this.editionId = j;
    }
}
