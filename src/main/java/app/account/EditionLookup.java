/*
 * Finds, in a list of vehicle entities, the first entity whose id equals editionId and wraps it as
 * an Optional. It filters with EditionMatchPredicate, wraps matches through SuccessWrapper and
 * takes element zero with None as the default.
 */
package app.account;

import java.util.List;

import app.optional.Optional;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class EditionLookup<T, R> implements Function {
    public final long editionId;

    @Override
    public Object apply(Object u) {
        List it = (List) u;
        x1.m.b.i.d(it, "it");
        io.reactivex.internal.operators.observable.ObservableFromIterable source = new io.reactivex.internal.operators.observable.ObservableFromIterable<>(it);
        Predicate predicate = new EditionMatchPredicate<>(this);
        // Element 0 with a default means an empty list or no match yields None instead of an
        // error. For ids [3, 7, 7] and editionId 7 the result is Some of the first entity with id
        // 7.
        return new io.reactivex.internal.operators.observable.ObservableElementAtSingle<>(source.filter(predicate).map(SuccessWrapper.INSTANCE), 0L, Optional.None.INSTANCE);
    }

    public EditionLookup(long j) {
        this.editionId = j;
    }
}
