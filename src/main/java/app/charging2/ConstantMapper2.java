package app.charging2;

import io.reactivex.functions.Function;

/**
 * Maps every polling tick to a maximum age of zero, so each tick loads the location afresh; the
 * tick's number is ignored.
 */
public final class ConstantMapper2<T, R> implements Function {
    public static final ConstantMapper2 INSTANCE = new ConstantMapper2<>();

    @Override
    public Object apply(Object o) {
        Long l = (Long) o;
        x1.m.b.i.d(l, "it");
        return 0L;
    }
}
