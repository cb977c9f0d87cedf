package com.brinobex.presentation.hc.main;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import x1.m.b.j;

/**
 * Turns an (hours, minutes) pair into seconds since midnight. There is no range check, so 24:00
 * gives 86400 and large hours can overflow int.
 */
public final class DurationToSeconds extends j<Integer> implements Function1<c<? extends Integer, ? extends Integer>, Integer> {

    public static final DurationToSeconds INSTANCE;

    static {
        INSTANCE = new DurationToSeconds();
    }

    public DurationToSeconds() {
        super(1);
    }

    // converts an (hours, minutes) pair to seconds
    public final int toSeconds(c<Integer, Integer> cVar) {
        return (((Number) cVar.a).intValue() * 60 * 60) +
            (((Number) cVar.b).intValue() * 60);
    }

    @Override
    public Integer invoke(c<? extends Integer, ? extends Integer> obj) {
        // Function1 entry point. It throws ClassCastException if the argument is not a pair of
        // Numbers.
        return Integer.valueOf(toSeconds((c) obj));
    }
}
