package app.subscription.countries;

import app.charging.session.OrderChargeTokenId;

import io.reactivex.Observable;

/**
 * The charge-token orders kept on the device: clearing them, and the card count stored with one
 * order.
 */
public interface ChargeTokenOrderRepository {
    io.reactivex.Completable clear();

    Observable<Integer> observeCount(OrderChargeTokenId orderChargeTokenId);
}
