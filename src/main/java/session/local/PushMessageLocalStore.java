/*
 * Receives push message data as a string map and routes it to one of three relays by notification
 * type. setHeaders reads the type, parses or checks the fields that type needs and emits a typed
 * message; the observe methods expose the relays as plain Observables. The relays do not replay,
 * so only subscribers present when setHeaders runs receive a message. Messages are delivered on
 * the thread that calls setHeaders.
 */
package session.local;

import com.google.gson.Gson;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.data.backend.model.ChargePointElement;
import com.brinobex.data.backend.model.Coordinates;
import com.brinobex.data.local.model.ChargeCardStateMessage;
import com.brinobex.data.local.model.LocationStatusMessage;
import com.brinobex.data.local.model.SessionStatusMessage;

import app.charging.repository.StatusMessageSource;
import app.time.duration.SessionId;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class PushMessageLocalStore implements StatusMessageSource {
    /**
     * Map keys read by setHeaders; each type reads only its own keys.
     */
    public final String chargeCardStateKey = "state";
    public final PublishRelay<ChargeCardStateMessage> chargeCardStateRelay;
    public final Observable<ChargeCardStateMessage> chargeCardStateStream;
    public final Gson gson;
    public final PublishRelay<LocationStatusMessage> locationStatusRelay;
    public final Observable<LocationStatusMessage> locationStatusStream;
    public final String locationStatusesKey = "chargePoint";
    public final String notificationTypeKey = "notificationType";
    public final String sessionIdKey = "sessionId";
    public final String sessionStatusKey = "status";
    public final PublishRelay<SessionStatusMessage> sessionStatusRelay;
    public final Observable<SessionStatusMessage> sessionStatusStream;

    public PushMessageLocalStore(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
        PublishRelay<LocationStatusMessage> locationRelay = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(locationRelay, "PublishRelay.create<LocationStatusMessage>()");
        this.locationStatusRelay = locationRelay;
        PublishRelay<ChargeCardStateMessage> chargeCardRelay = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(chargeCardRelay, "PublishRelay.create<ChargeCardStateMessage>()");
        this.chargeCardStateRelay = chargeCardRelay;
        PublishRelay<SessionStatusMessage> sessionRelay = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(sessionRelay, "PublishRelay.create<SessionStatusMessage>()");
        this.sessionStatusRelay = sessionRelay;
        // The streams are the relays themselves viewed as Observables, so callers can subscribe
        // but cannot push.
        this.locationStatusStream = this.locationStatusRelay;
        this.chargeCardStateStream = this.chargeCardStateRelay;
        this.sessionStatusStream = this.sessionStatusRelay;
    }

    @Override // app.charging.repository.StatusMessageSource
    public Observable<SessionStatusMessage> observeSessionStatus() {
        return this.sessionStatusStream;
    }

    @Override // app.charging.repository.StatusMessageSource
    public Observable<ChargeCardStateMessage> observeChargeCardState() {
        return this.chargeCardStateStream;
    }

    @Override // app.charging.repository.StatusMessageSource
    public Observable<LocationStatusMessage> observeLocationStatus() {
        return this.locationStatusStream;
    }

    @Override // app.charging.repository.StatusMessageSource
    public void setHeaders(androidx.collection.ArrayMap<String, String> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        String type = data.get(this.notificationTypeKey);
        // Availability data arrives as JSON under the chargePoint key and is parsed with Gson.
        if (Intrinsics.areEqual(type, "availability")) {
            Gson gson = this.gson;
            String json = data.get(this.locationStatusesKey);
            ChargePointElement chargePointElement = gson.fromJson(json, ChargePointElement.class);
            // Gson returns null when the key is missing, and then the method throws; malformed
            // JSON throws from fromJson instead.
            if (chargePointElement != null) {
                int id = chargePointElement.id;
                String status = chargePointElement.status;
                // A missing status or coordinates throws NullPointerException here, while address
                // may be null.
                Intrinsics.checkNotNullExpressionValue(status, "element.status");
                String address = chargePointElement.address;
                Coordinates coordinates = chargePointElement.coordinates;
                Intrinsics.checkNotNullExpressionValue(coordinates, "element.coordinates");
                PublishRelay<LocationStatusMessage> relay = this.locationStatusRelay;
                LocationStatusMessage locationStatusMessage = new LocationStatusMessage(id, status, address, coordinates);
                relay.accept(locationStatusMessage);
                return;
            }
            throw new IllegalArgumentException(("type=" + type + " data=" + data).toString());
        } else if (Intrinsics.areEqual(type, "charge-state")) {
            String state = data.get(this.chargeCardStateKey);
            // The raw state string is forwarded without checking its value.
            if (state != null) {
                PublishRelay<ChargeCardStateMessage> relay = this.chargeCardStateRelay;
                ChargeCardStateMessage chargeCardStateMessage = new ChargeCardStateMessage(state);
                relay.accept(chargeCardStateMessage);
                return;
            }
            throw new IllegalArgumentException(("type=" + type + " data=" + data).toString());
        } else if (Intrinsics.areEqual(type, "charge-session-status")) {
            String sessionId = data.get(this.sessionIdKey);
            String sessionStatus = data.get(this.sessionStatusKey);
            // Both fields are required; a message with only one of them throws instead of being
            // emitted.
            if (sessionId == null || sessionStatus == null) {
                throw new IllegalArgumentException(("type=" + type + " data=" + data).toString());
            }
            PublishRelay<SessionStatusMessage> relay = this.sessionStatusRelay;
            SessionStatusMessage sessionStatusMessage = new SessionStatusMessage(new SessionId(sessionId), sessionStatus);
            relay.accept(sessionStatusMessage);
        }
    }
}
