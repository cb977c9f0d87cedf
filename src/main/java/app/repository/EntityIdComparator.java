/*
 * Orders IdHolder values by comparing their id values through v1.c.l0.a.i; arguments of any other
 * type fail with ClassCastException.
 */
package app.repository;

import entity.model.IdHolder;
import java.util.Comparator;

public final class EntityIdComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return v1.c.l0.a.i(((IdHolder) first).getId().value, ((IdHolder) second).getId().value);
    }
}
