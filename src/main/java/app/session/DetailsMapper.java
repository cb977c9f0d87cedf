/*
 * A raw Function applied to each location lookup of a session. It keeps the SessionResult given at
 * creation and emits a SessionLocation of that session's id with the lookup result, whether
 * Present or Missing.
 */
package app.session;

import app.charging.session.ChargePointState;
import app.optional.Required;
import io.reactivex.functions.Function;

/**
 * Pairs the session id with the location found for its EVSE (Missing when there is none).
 */
public final class DetailsMapper<T, R> implements Function {
    public final SessionResult session;

    public DetailsMapper(SessionResult session) {
        this.session = session;
    }

    @Override
    public Object apply(Object obj) {
        // Anything other than a Required throws ClassCastException here.
        Required<ChargePointState.Detailed> location = (Required<ChargePointState.Detailed>) obj;
        x1.m.b.i.d(location, "it");
        return new SessionLocation(this.session.getId(), location);
    }
}
