/*
 * Converts an (hours, minutes) pair to whole seconds, through a shared singleton that also serves
 * as a one-argument Kotlin function via invoke.
 */
package com.brinobex.presentation.hc.main;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.jvm.internal.Lambda;

public final class DurationToSeconds extends Lambda<Integer> implements Function1<Pair<? extends Integer, ? extends Integer>, Integer> {

    public static final DurationToSeconds INSTANCE;

    static {
        INSTANCE = new DurationToSeconds();
    }

    public DurationToSeconds() {
        // Arity 1 is passed to the Kotlin Lambda base, matching the single Pair argument of
        // invoke.
        super(1);
    }

    // converts an (hours, minutes) pair to seconds
    public final int toSeconds(Pair<Integer, Integer> cVar) {
        // For (12, 15) this gives 43200 + 900 = 44100; the sum stays in int arithmetic and has no
        // range check.
        return (((Number) cVar.getFirst()).intValue() * 60 * 60) +
            (((Number) cVar.getSecond()).intValue() * 60);
    }

    @Override
    public Integer invoke(Pair<? extends Integer, ? extends Integer> obj) {
        return Integer.valueOf(toSeconds((Pair) obj));
    }
}
