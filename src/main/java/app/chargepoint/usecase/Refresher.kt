/*
 * Declares a refresh invoked like a function, streaming refreshed or stale results.
 */
package app.chargepoint.usecase

import io.reactivex.Observable

interface Refresher {
    operator fun invoke(): Observable<RefreshResult>

    sealed class RefreshResult() {
        object Refreshed : RefreshResult()
        object Stale : RefreshResult()
    }
}
