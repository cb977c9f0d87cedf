/*
 * Contract that obtains the permission for an int key, given an action and a fallback Single, and
 * emits an Integer.
 */
package app.account;

import app.subscription.countries.PermissionAction;
import kotlin.Unit;
import io.reactivex.Single;

public interface PermissionObtainer {
    Single<Integer> obtain(int key, PermissionAction action, Single<Unit> fallback);
}
