/*
 * CheckPermissionImpl uses one shared instance on the first Permission a request emits, so its
 * caller sees only a boolean.
 */
package app.account;

import app.charging.session.Permission;
import io.reactivex.functions.Function;
import x1.m.b.i;

/**
 * Maps a permission to whether it is granted.
 */
public final class FieldExtractor<T, R> implements Function {
    public static final FieldExtractor INSTANCE = new FieldExtractor<>();

    public FieldExtractor() {
    }

    @Override
    public Object apply(Object o) {
        Permission permission = (Permission) o;
        i.d(permission, "it");
        return permission.granted;
    }
}
