/*
 * Lets through only ChargeEvent.Refunded events at the end of init's chain, so ConnectLambda runs
 * on those alone. The one stateless INSTANCE is shared.
 */
package app.ble.banner;

import app.chargepoint.usecase.Charger.ChargeEvent;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedStateFilter<T> implements Predicate {
    public static final ConnectedStateFilter INSTANCE = new ConnectedStateFilter();

    @Override
    public final boolean test(Object obj) {
        ChargeEvent it = (ChargeEvent) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it instanceof ChargeEvent.Refunded;
    }
}
