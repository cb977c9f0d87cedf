/*
 * Maps a maximum age in milliseconds to the presenter's location stream for that age. Each
 * upstream value therefore sets how fresh the loaded location must be.
 */
package app.charging2;

import io.reactivex.functions.Function;

public final class MaxAgeCacheMapper<T, R> implements Function {
    public final LocationPresenter2 owner;

    public MaxAgeCacheMapper(LocationPresenter2 locationPresenter2) {
        this.owner = locationPresenter2;
    }

    @Override
    public Object apply(Object o) {
        Long l = (Long) o;
        x1.m.b.i.d(l, "maxAgeMillis");
        return this.owner.getLocationNotOlderThan.observeLocation(l);
    }
}
