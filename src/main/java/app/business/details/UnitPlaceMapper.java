/*
 * Rx mapper that discards a Place and emits Unit. SearchViewModel uses it after a lookup, so the
 * merged stream carries only completion signals.
 */
package app.business.details;

import com.brinobex.domain.search.model.Place;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UnitPlaceMapper<T, R> implements Function<Place, Unit> {
    public static final UnitPlaceMapper<Place, Unit> instance = new UnitPlaceMapper<>();

    @Override
    public Unit apply(final Place it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
