package app.chargecard;

import app.main.domain.model.ChargeCardOptional;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps only the cards whose provider is typed, as reported by isProviderTyped.
 */
public final class ChargeCardActiveFilter extends Lambda implements Function1<ChargeCardOptional.Present, Boolean> {
    public static final ChargeCardActiveFilter INSTANCE = new ChargeCardActiveFilter();

    public ChargeCardActiveFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(ChargeCardOptional.Present present) {
        ChargeCardOptional.Present present2 = present;
        Intrinsics.checkNotNullParameter(present2, "it");
        return present2.isProviderTyped();
    }
}
