/*
 * Invoking a PermissionStream yields an Observable of permission states: granted, denied or
 * pending, each a singleton object.
 */
package app.account

import io.reactivex.Observable

interface PermissionStream {
    operator fun invoke(): Observable<PermissionState>

    sealed class PermissionState {
        object PermissionGranted : PermissionState()
        object PermissionDenied : PermissionState()
        object PermissionPending : PermissionState()
    }
}
