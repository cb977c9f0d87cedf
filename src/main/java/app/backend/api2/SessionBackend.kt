/*
 * Declares a backend contract whose card-loading calls each report their outcome as a Single of
 * BackendResult.
 */
package app.backend.api2

import app.subscription.optional.OptionalValue
import io.reactivex.Single

interface SessionBackend {
    /**
     * Both parameters share the type OptionalValue.PresentValue despite their differing names.
     */
    fun loadCardsFiltered(customerDetails: OptionalValue.PresentValue, lanleViaResult: OptionalValue.PresentValue): Single<BackendResult>
    fun loadCards(customerDetails: OptionalValue.PresentValue): Single<BackendResult>
    /**
     * A when over BackendResult needs only the Success and Failure branches.
     */
    sealed class BackendResult {
        object Failure : BackendResult()
        object Success : BackendResult()
    }
}
