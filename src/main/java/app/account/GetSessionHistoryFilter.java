/*
 * Exposes the filter stream under two names; implementers supply sessionHistoryFilter only, and
 * filter forwards to it, so both return the same stream.
 */
package app.account;

import app.charging.session.LanleViaResult;

import io.reactivex.Observable;

/**
 * The cards whose sessions the session history shows.
 */
public interface GetSessionHistoryFilter {
    Observable<LanleViaResult.Present> sessionHistoryFilter();

    default Observable<LanleViaResult.Present> filter() {
        return sessionHistoryFilter();
    }
}
