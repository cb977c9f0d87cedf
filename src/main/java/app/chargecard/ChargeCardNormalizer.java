package app.chargecard;

import app.main.domain.model.ChargeCardOptional;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a card into a selectable state: a present card that is not ready for public charging
 * counts as Loading.
 */
public final class ChargeCardNormalizer<T, R> implements Function {
    public static final ChargeCardNormalizer INSTANCE = new ChargeCardNormalizer<>();

    @Override
    public Object apply(Object obj) {
        ChargeCardOptional chargeCardOptional = (ChargeCardOptional) obj;
        Intrinsics.checkNotNullParameter(chargeCardOptional, "it");
        if (chargeCardOptional instanceof ChargeCardOptional.Present) {
            return ((ChargeCardOptional.Present) chargeCardOptional).isPublicChargingReady() ? chargeCardOptional : ChargeCardOptional.Loading.INSTANCE;
        }
        if (chargeCardOptional instanceof ChargeCardOptional.Loading) {
            return ChargeCardOptional.Loading.INSTANCE;
        }
        if (chargeCardOptional instanceof ChargeCardOptional.Missing) {
            return ChargeCardOptional.Missing.INSTANCE;
        }
        // Reached only for a ChargeCardOptional subtype that none of the branches above handle.
        throw new NoWhenBranchMatchedException();
    }
}
