/*
 * Kotlin predicate that keeps a present charge card only when isSupportedByApp accepts its
 * provider; the stateless INSTANCE is what PrintedNumberChargeCardLookup filters the card list
 * with.
 */
package app.chargecard;

import app.charging.session.ChargerState;
import app.ext.common.CommonExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChargeCardTokenFilter extends Lambda<Boolean> implements Function1<ChargerState.Present, Boolean> {
    public static final ChargeCardTokenFilter INSTANCE = new ChargeCardTokenFilter();

    public ChargeCardTokenFilter() {
        // Declares arity 1 for the Kotlin lambda base.
        super(1);
    }

    @Override
    public Boolean invoke(ChargerState.Present present) {
        ChargerState.Present present2 = present;
        Intrinsics.checkNotNullParameter(present2, "it");
        return CommonExtensionsKt.isSupportedByApp(present2.provider);
    }
}
