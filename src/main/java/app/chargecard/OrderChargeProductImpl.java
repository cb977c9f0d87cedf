/*
 * Orders a charge product by delegating to ChargeCardRepository.orderChargeProduct, with a guard
 * from SubscriptionGuard tagged "OrderChargeProductImpl" attached to run on subscription.
 */
package app.chargecard;

import app.charging.session.Outcome;
import app.charging.session.ShippingAddress;
import app.subscription.countries.ChargeCardRepository;
import app.guard.SubscriptionGuard;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class OrderChargeProductImpl implements OrderChargeProduct {
    public final ChargeCardRepository chargeCardRepository;
    public final SubscriptionGuard checkThread;

    public OrderChargeProductImpl(ChargeCardRepository chargeCardRepository, SubscriptionGuard checkThread) {
        Intrinsics.checkNotNullParameter(chargeCardRepository, "chargeCardRepository");
        Intrinsics.checkNotNullParameter(checkThread, "checkThread");
        this.chargeCardRepository = chargeCardRepository;
        this.checkThread = checkThread;
    }

    @Override
    public Single<Outcome> chargeProduct(ShippingAddress shippingAddress) {
        // A null address throws here, before the repository is reached.
        Intrinsics.checkNotNullParameter(shippingAddress, "shippingAddress");
        // The repository method is called as soon as chargeProduct runs, to get its Single; the
        // guard runs only when that Single is subscribed, once per subscription.
        Single<Outcome> k = this.chargeCardRepository.orderChargeProduct(shippingAddress).doOnSubscribe(this.checkThread.createGuard("OrderChargeProductImpl"));
        Intrinsics.checkNotNullExpressionValue(k, "chargeCardRepository.ord\u2026OrderChargeProductImpl\"))");
        return k;
    }
}
