/*
 * Contract for a coordinate stream whose result depends on a forceReinit flag.
 */
package app.account;

import app.charging.session.Coordinate;
import io.reactivex.Observable;

public interface LocationStream {
  Observable<Coordinate> stream(boolean forceReinit);
}
