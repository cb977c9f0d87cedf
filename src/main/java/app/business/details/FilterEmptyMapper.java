/*
 * Rx mapper that turns any Optional, present or empty, into the single SearchTrigger value, so
 * each emission only signals that a search should run.
 */
package app.business.details;

import androidx.annotation.NonNull;

import app.optional.Optional;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import signal.search.SearchTrigger;

/**
 * Maps any optional value to the search trigger.
 */
public final class FilterEmptyMapper<T, R> implements Function<Optional<?>, SearchTrigger>
{
    /**
     * apply keeps no state, so one shared instance serves every caller.
     */
    @NonNull
    public final static FilterEmptyMapper<Optional<?>, SearchTrigger>
            instance = new FilterEmptyMapper<>();

    @NonNull
    @Override
    public SearchTrigger apply(@NonNull final Optional<?> it)
    {
        // A null input throws here instead of producing a trigger.
        Intrinsics.checkNotNullParameter(it, "it");
        return SearchTrigger.INSTANCE;
    }
}
