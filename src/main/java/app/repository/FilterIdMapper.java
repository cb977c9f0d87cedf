/*
 * Maps a stored long filter id to a VehicleFilter.Id: -1 becomes Unspecified, and any other value,
 * for example 42, becomes ById(42).
 */
package app.repository;

import app.vehicle.VehicleFilter;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class FilterIdMapper<T, R> implements Function<Long, VehicleFilter.Id> {
    public static final FilterIdMapper INSTANCE = new FilterIdMapper();

    public FilterIdMapper() {
    }

    @Override
    public final VehicleFilter.Id apply(Long it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.longValue() == -1 ? VehicleFilter.Id.Unspecified.INSTANCE : new VehicleFilter.Id.ById(it.longValue());
    }
}
