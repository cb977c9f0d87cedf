/*
 * Rx mapper that turns every VehicleFilter into the single SearchTrigger value, so a filter change
 * only signals that a search should run.
 */
package app.business.details;

import androidx.annotation.NonNull;

import app.vehicle.VehicleFilter;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import signal.search.SearchTrigger;

/**
 * Maps a filter to the search trigger.
 */
public final class FilterMapper<T, R> implements Function<VehicleFilter, SearchTrigger> {
    /**
     * apply keeps no state, so one shared instance serves every caller.
     */
    @NonNull
    public static final FilterMapper<VehicleFilter, SearchTrigger> instance =
            new FilterMapper<>();

    @NonNull
    @Override
    public SearchTrigger apply(@NonNull final VehicleFilter it) {
        // A null filter throws here instead of producing a trigger.
        Intrinsics.checkNotNullParameter(it, "it");
        return SearchTrigger.INSTANCE;
    }
}
