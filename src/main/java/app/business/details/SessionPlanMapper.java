/*
 * Pairs a charging session with each EVSE id that arrives, for use with flatMapMaybe.
 */
package app.business.details;

import app.charging.session.ChargingSession;
import app.time.duration.EvseId;
import app.optional.Required;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SessionPlanMapper<T, R> implements Function<Required<EvseId>, io.reactivex.Maybe> {
    public final /* synthetic */ ChargingSession session;

    public SessionPlanMapper(ChargingSession chargingSession) {
        this.session = chargingSession;
    }

    @Override
    public io.reactivex.Maybe apply(Required<EvseId> required) {
        Required<EvseId> required2 = required;
        Intrinsics.checkParameterIsNotNull(required2, "it");
        // A present id yields one SessionParams built from the session's id and that EVSE; Missing
        // yields an empty Maybe, so the outer stream emits nothing for it.
        if (required2 instanceof Required.Present) {
            return new io.reactivex.internal.operators.maybe.MaybeJust<>(new SessionViewModel.SessionParams(this.session.sessionId, (EvseId) ((Required.Present) required2).value));
        }
        if (Intrinsics.areEqual(required2, Required.Missing.INSTANCE)) {
            return MaybeEmpty.INSTANCE;
        }
        // Any other Required subtype reaches this throw, which the stream reports as an error; a
        // new subtype needs a branch above.
        throw new NoWhenBranchMatchedException();
    }
}
