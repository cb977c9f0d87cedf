/*
 * The middle step of the not-granted path in PermissionObtainerImpl, reading the key and fallback
 * from the shared ObtainParams.
 */
package app.account;

import kotlin.Unit;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import x1.m.b.i;

/**
 * Emits the fallback when a rationale should be shown and a fallback exists, else the key.
 */
public final class ShouldRationaleMapper<T, R> implements Function {
    public final PermissionObtainerImpl.ObtainParams parent;

    public ShouldRationaleMapper(PermissionObtainerImpl.ObtainParams obtainParams) {
        this.parent = obtainParams;
    }

    @Override
    public Object apply(Object o) {
        Boolean shouldRationale = (Boolean) o;
        Single<Unit> fallback;
        i.d(shouldRationale, "shouldRationale");
        // A true flag with a null fallback falls through to the key; the emitted value is Unit or
        // Integer depending on the branch, and PermissionRequestMapper, the next step, ignores it.
        if (shouldRationale && (fallback = this.parent.fallback) != null) {
            return fallback;
        }
        Single<Integer> s = Single.just(this.parent.key);
        i.c(s, "Single.just(key)");
        return s;
    }
}
