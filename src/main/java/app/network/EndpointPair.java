/*
 * Immutable holder that pairs one PreferenceStores with one SessionStores. Both constructor
 * arguments go through i.d first, then are exposed as the public final fields first and second.
 */
package app.network;

import session.storage.PreferenceStores;
import session.storage.SessionStores;

import x1.m.b.i;

public final class EndpointPair {
    public final PreferenceStores first;
    public final SessionStores second;

    public EndpointPair(PreferenceStores migration47, SessionStores migration109) {
        i.d(migration47, "migration47");
        i.d(migration109, "migration109");
        this.first = migration47;
        this.second = migration109;
    }

}
