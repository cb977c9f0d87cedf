/*
 * Maps a stored DistanceUnitEntity to a PlainState by ordinal: 0 gives Initial and 1 gives Done.
 * ChargeSessionRepository.setPlainState writes the reverse, storing Initial as Km and Done as
 * Miles.
 */
package app.repository;

import app.charging.session.PlainState;

import com.brinobex.data.local.model.DistanceUnitEntity;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceUnitMapper<T, R> implements Function<DistanceUnitEntity, PlainState> {
    public static final DistanceUnitMapper INSTANCE = new DistanceUnitMapper();

    public DistanceUnitMapper() {
    }

    @Override
    public final PlainState apply(DistanceUnitEntity it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        int ordinal = it.ordinal();
        if (ordinal == 0) {
            return PlainState.Initial.INSTANCE;
        }
        if (ordinal == 1) {
            return PlainState.Done.INSTANCE;
        }
        // Any further ordinal throws. Inside observePlainState's map, this becomes a stream error.
        throw new NoWhenBranchMatchedException();
    }
}
