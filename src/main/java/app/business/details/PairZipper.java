/*
 * BiFunction that zips two Required values into a Kotlin Pair, with the first argument as the
 * first element, for combining two streams.
 */
package app.business.details;

import androidx.annotation.NonNull;

import app.optional.Required;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class PairZipper<T1, T2, R> implements BiFunction<Required, Required, Pair> {
    @NonNull
    public static final PairZipper instance =
            new PairZipper<>();

    @Override
    public Pair apply(
            final Required c,
            final Required e) {
        // A null in either argument throws here, before any Pair is built.
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(e, "e");
        return new Pair(c, e);
    }
}
