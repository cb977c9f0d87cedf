package app.account;

import app.subscription.countries.PermissionAction;
import kotlin.Unit;
import v1.c.x;

/**
 * Obtains a permission for a key and emits an Integer.
 */
public interface PermissionObtainer {
    x<Integer> obtain(int key, PermissionAction action, x<Unit> fallback);
}
