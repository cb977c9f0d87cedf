/*
 * Contract over permission grant state keyed by an int: save a Permission, stream it, or ask once
 * whether it is granted. The defaults status, update and request only forward to the three
 * abstract methods, so changing an abstract method changes its alias as well.
 */
package app.subscription.countries;

import app.charging.session.Permission;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Grant state of the app's permissions by permission key: the stored state and the live one.
 */
public interface PermissionRepository {

    Completable savePermission(Permission permission);

    Observable<Permission> observePermission(int key, boolean isSystemRequired);

    Single<Boolean> isPermissionGranted(int key);

    /**
     * Whether the permission for the key is granted now.
     */
    default Single<Boolean> status(int key) {
        return isPermissionGranted(key);
    }

    default Completable update(Permission permission) {
        return savePermission(permission);
    }

    /**
     * The stored permission for the key, followed by its later changes.
     */
    default Observable<Permission> request(int key, boolean shouldShowRationale) {
        // The flag is passed on as isSystemRequired.
        return observePermission(key, shouldShowRationale);
    }
}
