/*
 * Orders a charge product to a shipping address, yielding an Outcome.
 */
package app.chargecard;

import app.charging.session.Outcome;
import app.charging.session.ShippingAddress;

import io.reactivex.Single;

public interface OrderChargeProduct {
    Single<Outcome> chargeProduct(ShippingAddress shippingAddress);
}
