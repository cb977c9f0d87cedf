package app.session;

/**
 * Maps a SessionLocation to its Required location, which may be Missing.
 */
public final class ExtractLocation<T, R> implements v1.c.h0.k {
    public static final ExtractLocation INSTANCE = new ExtractLocation<>();

    @Override
    public Object apply(Object o) {
        SessionLocation it = (SessionLocation) o;
        x1.m.b.i.d(it, "it");
        return it.location;
    }
}
