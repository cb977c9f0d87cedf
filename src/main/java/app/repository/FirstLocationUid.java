/*
 * Maps a list of LocationBackendEntity to the uid of the element that x1.i.l.n returns for that
 * list.
 */
package app.repository;

import com.brinobex.data.backend.model.ava2.LocationBackendEntity;

import io.reactivex.functions.Function;

import java.util.List;

public final class FirstLocationUid<T, R> implements Function {
    public static final FirstLocationUid INSTANCE = new FirstLocationUid<>();

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        return ((LocationBackendEntity) x1.i.l.n(list)).uid;
    }
}
