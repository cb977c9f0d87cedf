/*
 * Streams BackendProvider values through observe.
 */
package app.account;

import app.charging.session.BackendProvider;
import io.reactivex.Observable;

public interface VehicleStream {
    Observable<BackendProvider> observe();
}
