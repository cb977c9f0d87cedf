// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging, which can't run here;
// see FirebaseMessagingService): a data message built from the extras of the intent that carried
// it.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * Only the data payload is exposed here; the library's RemoteMessage also gives the sender,
 * message id, notification part and other fields.
 */
public final class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The message's data payload: every string extra except the ones that FCM itself adds (the
     * sender, the message type, the collapse key and the "google." and "gcm." keys).
     */
    public Map<String, String> getData() {
        if (data == null) {
            ArrayMap<String, String> payload = new ArrayMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    payload.put(key, (String) value);
                }
            }
            data = payload;
        }
        return data;
    }
}
