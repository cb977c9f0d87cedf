/*
 * Reduces a NotificationEntity list to an Integer for observeCount. The result is the count field
 * of the entity that x1.i.l.o returns from the list, or 0 when that is null.
 */
package app.repository;

import entity.model.NotificationEntity;
import io.reactivex.functions.Function;

import java.util.List;

import x1.m.b.i;

public final class FirstItemMapper<T, R> implements Function {
    public static final FirstItemMapper INSTANCE = new FirstItemMapper<>();

    @Override
    public Object apply(Object o) {
        List it = (List) o;
        i.d(it, "it");

        NotificationEntity first = (NotificationEntity) x1.i.l.o(it);

        return Integer.valueOf(first != null ? first.count : 0);
    }
}
