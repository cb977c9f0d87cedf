package app.account;

import io.reactivex.functions.Function;
import x1.m.b.i;

/**
 * Requests the permission for the key, whatever the previous step emitted.
 */
public final class PermissionRequestMapper<T, R> implements Function {
    public final PermissionObtainerImpl.ObtainParams parent;

    public PermissionRequestMapper(PermissionObtainerImpl.ObtainParams obtainParams) {
        this.parent = obtainParams;
    }

    @Override
    public Object apply(Object it) {
        i.d(it, "it");
        return this.parent.action.request(this.parent.key);
    }
}
