package app.backend.api2

import app.charging.account.CustomerAccount

interface SessionBackend {
    /**
     * Both parameters share the type CustomerAccount.Present despite their differing names.
     */
    fun loadCardsFiltered(customerDetails: CustomerAccount.Present, lanleViaResult: CustomerAccount.Present): v1.c.x<BackendResult>
    fun loadCards(customerDetails: CustomerAccount.Present): v1.c.x<BackendResult>
    sealed class BackendResult {
        object Failure : BackendResult()
        object Success : BackendResult()
    }
}
