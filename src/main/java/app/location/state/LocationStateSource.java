/*
 * Streams location permission and settings states as Grant values.
 */
package app.location.state;

import app.permission.Grant;

import io.reactivex.Observable;

public interface LocationStateSource {
   Observable<Grant> observeStates();
}
