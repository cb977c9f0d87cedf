/*
 * A predicate, shared through INSTANCE, that accepts a present charger state only when it is
 * provider-typed and not blocked; failing either condition rejects the state.
 */
package app.account;

import app.charging.session.ChargerState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import x1.m.b.i;

public final class IsActiveFilter extends Lambda<Boolean> implements Function1<ChargerState.Present, Boolean> {
    public static final IsActiveFilter INSTANCE = new IsActiveFilter();

    public IsActiveFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(ChargerState.Present present) {
        i.d(present, "it");
        return present.isProviderTyped() && !present.blocked;
    }
}
