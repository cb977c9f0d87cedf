package app.account;

import kotlin.Unit;
import v1.c.h0.k;
import v1.c.x;
import x1.m.b.i;

/**
 * Emits the fallback when a rationale should be shown and a fallback exists, else the key.
 */
public final class ShouldRationaleMapper<T, R> implements k {
    public final PermissionObtainerImpl.ObtainParams parent;

    public ShouldRationaleMapper(PermissionObtainerImpl.ObtainParams obtainParams) {
        this.parent = obtainParams;
    }

    @Override
    public Object apply(Object o) {
        Boolean shouldRationale = (Boolean) o;
        x<Unit> fallback;
        i.d(shouldRationale, "shouldRationale");
        // Both conditions must hold; a null fallback never replaces the key.
        if (shouldRationale && (fallback = this.parent.fallback) != null) {
            return fallback;
        }
        x<Integer> s = x.s(this.parent.key);
        i.c(s, "Single.just(key)");
        return s;
    }
}
