/*
 * Maps a Required charge point to station info for a session. Present becomes a KnownPublic built
 * from the detailed point, Missing becomes the shared NoStation, and any other subtype throws
 * NoWhenBranchMatchedException.
 */
package app.charging2;

import app.charging.model.SessionState;
import app.charging.session.ChargePointState;
import app.optional.Required;
import app.time.duration.AvaId;
import app.time.duration.Id;
import app.time.duration.Operator;
import io.reactivex.functions.Function;

public final class DetailsMapper<T, R> implements Function {
    /**
     * Stateless, so a single instance is shared.
     */
    public static final DetailsMapper INSTANCE = new DetailsMapper<>();

    @Override
    public final Object apply(Object obj) {
        Required required = (Required) obj;
        x1.m.b.i.d(required, "it");
        if (required instanceof Required.Present) {
            // The Present value must be a ChargePointState.Detailed, or this cast throws
            // ClassCastException.
            ChargePointState.Detailed detailed = (ChargePointState.Detailed) ((Required.Present) required).value;
            // Operator name, external id and uid are each wrapped in their own type; address and
            // coordinates pass through unchanged.
            SessionState.Session.StationInfo.KnownPublic knownStation = new SessionState.Session.StationInfo.KnownPublic(new Operator(detailed.operatorName), new Id(detailed.externalId), detailed.address, new AvaId(detailed.uid), detailed.coordinates);
            return knownStation;
        } else if (x1.m.b.i.a(required, Required.Missing.INSTANCE)) {
            SessionState.Session.StationInfo.NoStation noStation = SessionState.Session.StationInfo.NoStation.INSTANCE;
            return noStation;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
