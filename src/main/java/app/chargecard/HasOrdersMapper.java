/*
 * Turns an order count into a Single of whether it is above zero: 3 gives true, while 0 or a
 * negative count gives false.
 */
package app.chargecard;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class HasOrdersMapper<T, R> implements Function {
    public static final HasOrdersMapper INSTANCE = new HasOrdersMapper<>();

    @Override
    public Object apply(Object obj) {
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(num, "numberOfOrders");
        return Single.just(Boolean.valueOf(Intrinsics.compare(num.intValue(), 0) > 0));
    }
}
