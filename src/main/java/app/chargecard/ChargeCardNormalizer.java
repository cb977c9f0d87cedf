/*
 * Normalizes a ChargerState so that only a card ready for public charging stays Present: a Present
 * card that is not ready becomes Loading, Loading and Missing map to their shared singletons, and
 * any other subtype throws.
 */
package app.chargecard;

import app.charging.session.ChargerState;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeCardNormalizer<T, R> implements Function {
    public static final ChargeCardNormalizer INSTANCE = new ChargeCardNormalizer<>();

    @Override
    public Object apply(Object obj) {
        ChargerState chargeCardOptional = (ChargerState) obj;
        Intrinsics.checkNotNullParameter(chargeCardOptional, "it");
        if (chargeCardOptional instanceof ChargerState.Present) {
            // Example: a Present card whose isPublicChargingReady() is false comes out as
            // ChargerState.Loading.INSTANCE, not as the card itself.
            return ((ChargerState.Present) chargeCardOptional).isPublicChargingReady() ? chargeCardOptional : ChargerState.Loading.INSTANCE;
        }
        if (chargeCardOptional instanceof ChargerState.Loading) {
            return ChargerState.Loading.INSTANCE;
        }
        if (chargeCardOptional instanceof ChargerState.Missing) {
            return ChargerState.Missing.INSTANCE;
        }
        // Reached only for a ChargerState subtype that none of the branches above handle.
        throw new NoWhenBranchMatchedException();
    }
}
