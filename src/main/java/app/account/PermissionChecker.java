package app.account;

import v1.c.x;

/**
 * Checks the permission for a key; the flag is passed through when a request is needed.
 */
public interface PermissionChecker {
    x<Boolean> check(int key, boolean fallback);
}
