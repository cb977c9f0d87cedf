/*
 * Declares three streams of status messages, one each for charge card state, location status and
 * session status. It also declares a setter that takes a map of string headers.
 */
package app.charging.repository;

import com.brinobex.data.local.model.ChargeCardStateMessage;
import com.brinobex.data.local.model.LocationStatusMessage;
import com.brinobex.data.local.model.SessionStatusMessage;

import io.reactivex.Observable;

public interface StatusMessageSource {
    Observable<ChargeCardStateMessage> observeChargeCardState();

    Observable<LocationStatusMessage> observeLocationStatus();

    Observable<SessionStatusMessage> observeSessionStatus();

    void setHeaders(androidx.collection.ArrayMap<String, String> headers);
}
