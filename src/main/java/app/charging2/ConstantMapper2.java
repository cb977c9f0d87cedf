package app.charging2;

import app.config.Durations;

/**
 * Maps every tick value to the fixed Durations.TICK and ignores the incoming number.
 */
public final class ConstantMapper2<T, R> implements v1.c.h0.k {
    public static final ConstantMapper2 INSTANCE = new ConstantMapper2<>();

    @Override
    public Object apply(Object o) {
        Long l = (Long) o;
        x1.m.b.i.d(l, "it");
        return Durations.TICK;
    }
}
