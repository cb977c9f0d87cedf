/*
 * Maps each charging session to its EVSE source flat-mapped through SessionPlanMapper, so the
 * session yields SessionParams for each present EVSE id and nothing for missing ones.
 */
package app.business.details;

import app.charging.session.ChargingSession;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class SessionLoader<T, R> implements Function<ChargingSession, Object> {
    public static final SessionLoader INSTANCE = new SessionLoader<>();

    @Override
    public Object apply(ChargingSession chargingSession) {
        ChargingSession chargingSession2 = chargingSession;
        Intrinsics.checkParameterIsNotNull(chargingSession2, "session");
        return chargingSession2.getEvseSource().flatMapMaybe(new SessionPlanMapper(chargingSession2));
    }
}
