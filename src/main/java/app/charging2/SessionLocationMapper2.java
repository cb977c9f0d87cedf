/*
 * Maps a settled session to a Single of its location detail, choosing by the position of the
 * session's access value. The first constant gives Home, the second uses the session's location,
 * and any other throws.
 */
package app.charging2;

import app.charging.model.SessionDetailState;
import app.charging.session.SettledSession;
import app.location.LocationId;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import kotlin.NoWhenBranchMatchedException;

public final class SessionLocationMapper2<T, R> implements Function {
    public final LocationSessionPresenter2 presenter;

    public SessionLocationMapper2(LocationSessionPresenter2 locationSessionPresenter) {
        this.presenter = locationSessionPresenter;
    }

    @Override
    public Object apply(Object obj) {
        SettledSession settledSession = (SettledSession) obj;
        // This depends on enum declaration order, so reordering the access constants changes which
        // branch each value takes.
        int ordinal = settledSession.access.ordinal();
        if (ordinal == 0) {
            return new SingleJust<>(SessionDetailState.Session.Location.Home.INSTANCE);
        }
        if (ordinal != 1) {
            throw new NoWhenBranchMatchedException();
        }
        SettledSession.Location location = settledSession.location;
        LocationId locationId = location.id;
        if (locationId != null) {
            // With an id, the presenter's getLocation runs for it, and a LocationDetailsMapper
            // built from this mapper and the session location is passed to the result.
            return this.presenter.getLocation.execute(locationId).t(new LocationDetailsMapper<>(this, location));
        }
        // Without an id the location can only be described by what the session carries
        SessionDetailState.Session.Location.UnknownStation unknownStation = new SessionDetailState.Session.Location.UnknownStation(location.aliasId, location.locationId, location.locationName);
        return new SingleJust<>(unknownStation);
    }
}
