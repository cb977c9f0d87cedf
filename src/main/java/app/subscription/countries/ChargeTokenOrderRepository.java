/*
 * clear returns a Completable. observeCount gives an Observable, so it can report more than one
 * count for an order over time.
 */
package app.subscription.countries;

import app.charging.session.OrderChargeTokenId;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The charge-token orders kept on the device: each order is stored under its notification date
 * with the number of tokens ordered.
 */
public interface ChargeTokenOrderRepository {
    Completable clear();

    /**
     * Emits the number of tokens ordered for the order of the given id.
     */
    Observable<Integer> observeCount(OrderChargeTokenId orderChargeTokenId);
}
