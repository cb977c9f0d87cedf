/*
 * Two abstract calls per permission key. execute and request are default aliases that only forward
 * the key, so an implementation supplies just requestPermission and shouldShowRationale.
 */
package app.subscription.countries;

import io.reactivex.Single;

/**
 * Asks the user for a permission from the screen on show: whether a rationale should be shown
 * first, and the request itself, which emits the request code.
 */
public interface PermissionAction {

    Single<Integer> requestPermission(int key);

    Single<Boolean> shouldShowRationale(int key);

    /**
     * Emits whether a rationale should be shown before the permission for the key is requested.
     */
    default Single<Boolean> execute(int key) {
        return shouldShowRationale(key);
    }

    default Single<Integer> request(int key) {
        return requestPermission(key);
    }
}
