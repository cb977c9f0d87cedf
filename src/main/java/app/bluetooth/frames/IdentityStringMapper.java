/*
 * Returns its String argument unchanged as a CharSequence, and one shared INSTANCE serves every
 * caller.
 */
package app.bluetooth.frames;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdentityStringMapper extends Lambda<CharSequence> implements Function1<String, CharSequence> {
    public static final IdentityStringMapper INSTANCE = new IdentityStringMapper();

    @Override
    public CharSequence invoke(String it) {
        // A null argument throws here instead of being passed through.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return it;
    }

    public IdentityStringMapper() {
        // The 1 passed to Lambda is the function's arity, matching Function1.
        super(1);
    }
}
