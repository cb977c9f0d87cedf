/*
 * Turns an optional charging session into a stream. A present session yields its status stream,
 * filtered by NotExpiredFilter and mapped through ConsumeAction. No session yields a single Unit
 * straight away.
 */
package app.charging2;

import app.charging.session.ChargingSession;
import app.optional.Optional;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class SessionStateMapper<T, R> implements Function {
    public static final SessionStateMapper INSTANCE = new SessionStateMapper();

    @Override
    public Object apply(Object obj) {
        Observable observable;
        Optional optional = (Optional) obj;
        x1.m.b.i.d(optional, "it");
        if (optional instanceof Optional.Some) {
            observable = ((ChargingSession) ((Optional.Some) optional).value).getStatus().filter(NotExpiredFilter.INSTANCE).map(ConsumeAction.INSTANCE);
        } else if (x1.m.b.i.a(optional, Optional.None.INSTANCE)) {
            observable = new io.reactivex.internal.operators.observable.ObservableJust<>(Unit.INSTANCE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return observable;
    }
}
