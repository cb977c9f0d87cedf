/*
 * Kotlin predicate that keeps a present charge card only when isSupportedByApp accepts its
 * provider, the same test ChargeCardTokenFilter makes; the stateless INSTANCE can be shared.
 */
package app.chargecard;

import app.charging.session.ChargerState;
import app.ext.common.CommonExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChargeCardUsageFilter extends Lambda<Boolean> implements Function1<ChargerState.Present, Boolean> {
    public static final ChargeCardUsageFilter INSTANCE = new ChargeCardUsageFilter();

    public ChargeCardUsageFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(ChargerState.Present present) {
        ChargerState.Present present2 = present;
        Intrinsics.checkNotNullParameter(present2, "it");
        // Unsupported providers yield false.
        return CommonExtensionsKt.isSupportedByApp(present2.provider);
    }
}
