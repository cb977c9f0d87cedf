/*
 * Clears favourites and streams an integer count for an order charge token id.
 */
package app.subscription.countries;

import app.charging.session.OrderChargeTokenId;

import io.reactivex.Observable;

public interface FavoritesRepository {
    io.reactivex.Completable clear();

    Observable<Integer> observeCount(OrderChargeTokenId orderChargeTokenId);
}
