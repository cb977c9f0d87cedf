package app.chargecard;

import app.main.domain.model.ChargeCardOptional;
import app.ext.common.CommonExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps supported-provider cards. It is used before name matching in the printed-number lookup.
 */
public final class ChargeCardTokenFilter extends Lambda implements Function1<ChargeCardOptional.Present, Boolean> {
    public static final ChargeCardTokenFilter INSTANCE = new ChargeCardTokenFilter();

    public ChargeCardTokenFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(ChargeCardOptional.Present present) {
        ChargeCardOptional.Present present2 = present;
        Intrinsics.checkNotNullParameter(present2, "it");
        return CommonExtensionsKt.isSupportedByApp(present2.provider);
    }
}
