/*
 * Kotlin one-argument predicate over a present charge card that returns its isProviderTyped()
 * flag; it holds no state, so the shared INSTANCE can be reused.
 */
package app.chargecard;

import app.charging.session.ChargerState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChargeCardActiveFilter extends Lambda<Boolean> implements Function1<ChargerState.Present, Boolean> {
    public static final ChargeCardActiveFilter INSTANCE = new ChargeCardActiveFilter();

    public ChargeCardActiveFilter() {
        // Declares arity 1 for the Kotlin lambda base.
        super(1);
    }

    @Override
    public Boolean invoke(ChargerState.Present present) {
        ChargerState.Present present2 = present;
        Intrinsics.checkNotNullParameter(present2, "it");
        return present2.isProviderTyped();
    }
}
