/*
 * Contract that checks an int-keyed permission and emits one Boolean result.
 */
package app.account;

import io.reactivex.Single;

public interface PermissionChecker {
    Single<Boolean> check(int key, boolean fallback);
}
