package app.permission

import lib.permissions.PermissionResult

/**
 * None means no result; GrantedPermission wraps the PermissionResult as it was given.
 */
sealed class Grant {
    object None : Grant()
    data class GrantedPermission(val result: PermissionResult) : Grant()
}
