/*
 * Contract for reading the distance unit as a stream and for writing it.
 */
package app.session;

import app.charging.session.PlainState;
import io.reactivex.Observable;

public interface DistanceUnitSetting {
    public Observable<PlainState> observeDistanceUnit();

    public void setDistanceUnit(PlainState distanceUnit);
}
