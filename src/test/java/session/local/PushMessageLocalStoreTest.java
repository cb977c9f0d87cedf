/*
 * Feeds PushMessageLocalStore raw key and value pairs as a push message carries them, and watches
 * its three streams. The TestObservers subscribe before any data is set. setHeaders picks the
 * target stream from notificationType: the availability chargePoint value is JSON parsed with
 * Gson, and the other types read plain fields. The second test checks that incomplete data throws
 * IllegalArgumentException, with the type in the message, and emits nothing.
 */
package session.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.collection.ArrayMap;

import com.brinobex.data.local.model.ChargeCardStateMessage;
import com.brinobex.data.local.model.LocationStatusMessage;
import com.brinobex.data.local.model.SessionStatusMessage;
import com.google.gson.Gson;

import io.reactivex.observers.TestObserver;
import org.junit.Test;

/**
 * Push message data routed by notificationType onto the three streams: availability (a JSON
 * charge point), charge-state and charge-session-status; unknown types are dropped, and a known
 * type with missing fields throws.
 */
public class PushMessageLocalStoreTest {

    /**
     * Reads arguments alternately as key and value; every caller here passes whole pairs, as an
     * odd count would index past the array.
     */
    private static ArrayMap<String, String> data(String... keyValues) {
        ArrayMap<String, String> map = new ArrayMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void messagesAreRoutedByType() {
        PushMessageLocalStore store = new PushMessageLocalStore(new Gson());
        // All three observers subscribe before the first setHeaders call.
        TestObserver<LocationStatusMessage> locations = store.observeLocationStatus().test();
        TestObserver<ChargeCardStateMessage> cards = store.observeChargeCardState().test();
        TestObserver<SessionStatusMessage> sessions = store.observeSessionStatus().test();

        store.setHeaders(data("notificationType", "availability",
                "chargePoint", "{\"id\":12,\"status\":\"Available\",\"address\":\"Main 1\",\"coordinates\":{\"lat\":52.37,\"lng\":4.89}}"));
        store.setHeaders(data("notificationType", "charge-state", "state", "blocked"));
        store.setHeaders(data("notificationType", "charge-session-status", "sessionId", "ses-4", "status", "stopped"));
        // An unknown type reaches no stream, so each observer still holds exactly one value.
        store.setHeaders(data("notificationType", "marketing", "state", "ignored"));

        locations.assertValueCount(1);
        assertEquals(12, locations.values().get(0).getId());
        // The status string keeps the case it had in the JSON.
        assertEquals("Available", locations.values().get(0).getStatus());
        cards.assertValue(new ChargeCardStateMessage("blocked"));
        sessions.assertValueCount(1);
        // The session id comes back wrapped, hence the extra .value.
        assertEquals("ses-4", sessions.values().get(0).getId().value);
        assertEquals("stopped", sessions.values().get(0).getStatus());
    }

    @Test
    public void knownTypeWithMissingFieldsThrows() {
        PushMessageLocalStore store = new PushMessageLocalStore(new Gson());
        TestObserver<SessionStatusMessage> sessions = store.observeSessionStatus().test();
        try {
            // Only sessionId is given, with no status: the exception message starts with
            // type=charge-session-status.
            store.setHeaders(data("notificationType", "charge-session-status", "sessionId", "ses-4"));
            fail("a session status without status must be refused");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("type=charge-session-status"));
        }
        try {
            store.setHeaders(data("notificationType", "availability"));
            fail("an availability message without its charge point must be refused");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("availability"));
        }
        // Neither refused message reached the session stream.
        sessions.assertNoValues();
    }
}
