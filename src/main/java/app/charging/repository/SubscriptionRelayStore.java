/*
 * Declares lookup of a PublishRelay of ChargeState for each long id.
 */
package app.charging.repository;

import app.chargepoint.state.ChargeState;

import com.jakewharton.rxrelay2.PublishRelay;

public interface SubscriptionRelayStore {
    PublishRelay<ChargeState> getRelay(long id);
}
