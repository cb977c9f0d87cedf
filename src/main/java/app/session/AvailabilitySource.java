/*
 * Exposes a stream of Boolean values that report whether something is available.
 */
package app.session;

import io.reactivex.Observable;

public interface AvailabilitySource {

    Observable<Boolean> observeAvailable();

}
