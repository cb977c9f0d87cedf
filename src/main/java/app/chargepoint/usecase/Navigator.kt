/*
 * Declares navigation invoked like a function, streaming results that are always Navigated, either
 * forward or back.
 */
package app.chargepoint.usecase

import io.reactivex.Observable

interface Navigator {
    operator fun invoke(): Observable<NavigationResult>
    sealed class NavigationResult() {
        sealed class Navigated(): NavigationResult() {
            object Forward : Navigated()
            object Back : Navigated()
        }
    }
}
