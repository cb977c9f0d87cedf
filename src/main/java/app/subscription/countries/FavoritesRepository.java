package app.subscription.countries;

import app.charging.session.OrderChargeTokenId;

import io.reactivex.Observable;

public interface FavoritesRepository {
    v1.c.b clear();

    /**
     * Counts are keyed by OrderChargeTokenId.
     */
    Observable<Integer> observeCount(OrderChargeTokenId orderChargeTokenId);
}
