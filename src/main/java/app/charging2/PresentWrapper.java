/*
 * Stateless Rx Function, shared through INSTANCE, that wraps each ChargingSession.Status in
 * Optional.Some. The statuses can then join streams typed as Optional that may also carry None.
 */
package app.charging2;

import app.charging.session.ChargingSession;
import app.optional.Optional;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class PresentWrapper<T, R>
        implements Function<T, R> {
    public static final PresentWrapper INSTANCE = new PresentWrapper();

    public PresentWrapper() {
    }

    @Override
    public final R apply(T t) {
        ChargingSession.Status status2 = (ChargingSession.Status)t;
        i.d((Object)status2, "it");
        return (R)new Optional.Some<ChargingSession.Status>(status2);
    }
}
