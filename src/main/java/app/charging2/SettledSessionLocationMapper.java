/*
 * Maps a ChargePointState to station info for a settled session. A Detailed state becomes a
 * KnownStation built from its operator name, external id, address, uid and info. Every other state
 * becomes an UnknownStation built from the location stored at construction.
 */
package app.charging2;

import app.charging.model.SessionState;
import app.charging.session.ChargePointState;
import app.charging.session.SettledSession;
import app.time.duration.AvaId;
import app.time.duration.Id;
import app.time.duration.Operator;
import io.reactivex.functions.Function;

public final class SettledSessionLocationMapper<T, R> implements Function {
    public SettledSessionLocationMapper(SessionLocationMapper2 facade, SettledSession.Location2 location) {
        this.location = location;
    }

    /**
     * Supplies the operator, location id and address for the fallback, and is read on each
     * non-Detailed call.
     */
    public final SettledSession.Location2 location;

    @Override
    public Object apply(Object obj) {
        ChargePointState state = (ChargePointState) obj;
        x1.m.b.i.d(state, "it");
        if (state instanceof ChargePointState.Detailed) {
            ChargePointState.Detailed detailed = (ChargePointState.Detailed) state;
            return new SessionState.Session.StationInfo.KnownStation(new Operator(detailed.operatorName), new Id(detailed.externalId), detailed.address, new AvaId(detailed.uid), detailed.info);
        }
        // This fallback covers every non-Detailed state, so apply has no throwing branch.
        SessionState.Session.StationInfo.UnknownStation unknownStation = new SessionState.Session.StationInfo.UnknownStation(this.location.operator, this.location.locationId, this.location.address);
        return unknownStation;
    }
}
