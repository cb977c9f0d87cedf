/*
 * Maps an optional charging session to a stream of its active statuses. A present session gives
 * its status updates filtered to Active. An absent one gives a stream that never emits or
 * completes.
 */
package app.charging2;

import app.charging.session.ChargingSession;
import app.optional.Optional;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableNever;

public final class SessionEventsMapper<T, R> implements Function {
    public static final SessionEventsMapper INSTANCE = new SessionEventsMapper<>();

    @Override
    public Object apply(Object o) {
        Optional optional = (Optional) o;
        Observable observable;
        x1.m.b.i.d(optional, "it");
        if (optional instanceof Optional.Some) {
            observable = ((ChargingSession) ((Optional.Some) optional).value).getStatus().ofType(ChargingSession.Status.Active.class);
        } else if (x1.m.b.i.a(optional, Optional.None.INSTANCE)) {
            // No session therefore means no events and no completion signal either.
            observable = ObservableNever.INSTANCE;
        } else {
            // Optional is handled only as Some or None; any other value is an error.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return observable;
    }
}
