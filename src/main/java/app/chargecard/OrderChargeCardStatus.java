/*
 * Asks whether charge-card orders exist and whether ordering is available.
 */
package app.chargecard;

import io.reactivex.Single;

public interface OrderChargeCardStatus {
    Single<Boolean> hasOrderLanleVia();

    Single<Boolean> isOrderChargeCardAvailable();
}
