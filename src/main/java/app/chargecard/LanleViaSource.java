/*
 * Exposes ItemsOptional streams, a one-shot ItemsOptional read and a SortOrder stream.
 */
package app.chargecard;

import app.charging.session.ItemsOptional;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface LanleViaSource {
    Observable<ItemsOptional> getLanleVia();

    Observable<SortOrder> getChargeTokenOrder();

    Single<ItemsOptional> getChargeTokensOnce();

    Observable<ItemsOptional> stream();
}
