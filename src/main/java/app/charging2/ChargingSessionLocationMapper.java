/*
 * Turns an optional charging session into a Single of its location. Some yields the session's own
 * location source, None yields a Single of Required.Missing, and any other Optional subtype throws
 * NoWhenBranchMatchedException.
 */
package app.charging2;

import app.charging.session.ChargingSession;
import app.optional.Optional;
import app.optional.Required;
import io.reactivex.functions.Function;

public final class ChargingSessionLocationMapper<T, R> implements Function {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ChargingSessionLocationMapper INSTANCE = new ChargingSessionLocationMapper<>();

    @Override
    public final Object apply(Object obj) {
        Optional optional = (Optional) obj;
        x1.m.b.i.d(optional, "it");
        if (optional instanceof Optional.Some) {
            io.reactivex.Single locationSource = ((ChargingSession) ((Optional.Some) optional).value).getLocationSource();
            return locationSource;
        } else if (x1.m.b.i.a(optional, Optional.None.INSTANCE)) {
            // Emitting Missing as a value keeps both branches the same Single shape, so an absent
            // session still produces exactly one item downstream.
            Required.Missing missing = Required.Missing.INSTANCE;
            io.reactivex.Single just = io.reactivex.Single.just(missing);
            x1.m.b.i.c(just, "Single.just(Missing)");
            return just;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
