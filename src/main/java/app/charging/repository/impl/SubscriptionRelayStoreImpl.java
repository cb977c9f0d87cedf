/*
 * Lazily creates one PublishRelay of ChargeState per id and returns that same relay on later
 * calls, so emitters and subscribers using the same id share it. Relays are never removed. As
 * PublishRelays, they do not replay earlier values to late subscribers.
 */
package app.charging.repository.impl;

import app.charging.repository.SubscriptionRelayStore;
import app.chargepoint.state.ChargeState;

import com.jakewharton.rxrelay2.PublishRelay;

public final class SubscriptionRelayStoreImpl implements SubscriptionRelayStore {
    public final androidx.collection.SimpleArrayMap<Long, PublishRelay<ChargeState>> relaysById = new androidx.collection.SimpleArrayMap<>();

    @Override
    public PublishRelay<ChargeState> getRelay(long id) {
        // The id is boxed to a Long key, and lookups match by value through Long.equals.
        PublishRelay<ChargeState> relay = this.relaysById.get(Long.valueOf(id));
        if (relay == null) {
            relay = PublishRelay.create();
            this.relaysById.put(Long.valueOf(id), relay);
        }
        return relay;
    }
}
