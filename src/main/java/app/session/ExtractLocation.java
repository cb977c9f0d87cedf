/*
 * Maps a SessionLocation to its Required location value and drops the session id it was paired
 * with.
 */
package app.session;

import io.reactivex.functions.Function;

public final class ExtractLocation<T, R> implements Function {
    public static final ExtractLocation INSTANCE = new ExtractLocation<>();

    @Override
    public Object apply(Object o) {
        SessionLocation it = (SessionLocation) o;
        x1.m.b.i.d(it, "it");
        return it.location;
    }
}
