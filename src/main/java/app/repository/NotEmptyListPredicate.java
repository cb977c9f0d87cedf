/*
 * True for a list with one or more elements. XOR with true is the same as negating isEmpty().
 */
package app.repository;

import io.reactivex.functions.Predicate;

import java.util.Collection;
import java.util.List;

public final class NotEmptyListPredicate<T> implements Predicate {
    public static final NotEmptyListPredicate INSTANCE = new NotEmptyListPredicate<>();

    @Override
    public final boolean test(Object obj) {
        Collection collection = (List) obj;
        return collection.isEmpty() ^ true;
    }
}
