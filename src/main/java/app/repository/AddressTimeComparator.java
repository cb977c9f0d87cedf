package app.repository;

import java.util.Comparator;

import entity.model.AddressEntity;

// Orders addresses by their last update time.
public final class AddressTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Orders by lastUpdated millis, ascending, so the newest address sorts last.
        return v1.c.l0.a.i(((AddressEntity) t).lastUpdated.millis, ((AddressEntity) t2).lastUpdated.millis);
    }
}
