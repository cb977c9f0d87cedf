/*
 * Keeps a list only if it has at least one element. In sync(), an empty waiting-change list
 * therefore leaves the Maybe empty and nothing is processed.
 */
package app.repository;

import io.reactivex.functions.Predicate;

import java.util.Collection;
import java.util.List;

public final class NotEmptyChangesPredicate<T> implements Predicate {
    public static final NotEmptyChangesPredicate INSTANCE = new NotEmptyChangesPredicate<>();

    @Override
    public final boolean test(Object obj) {
        Collection collection = (List) obj;
        return !collection.isEmpty();
    }
}
