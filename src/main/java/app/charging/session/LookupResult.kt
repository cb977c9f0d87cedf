/*
 * Outcomes of a printed-number lookup: idle, loading, success with the number and its result,
 * several non-success endings, or a result naming the provider involved.
 */
package app.charging.session

sealed class LookupResult {
    object Idle : LookupResult()

    object Loading : LookupResult()

    /**
     * Data class, so two results are equal when both the printed number and the lookup result
     * match.
     */
    data class Success(
        val printedNumber: String,
        val lookupPrintedNumber: LookupPrintedNumber
    ) : LookupResult()

    object Empty : LookupResult()

    object Unavailable : LookupResult()

    object Failure : LookupResult()

    object Timeout : LookupResult()

    object Cancelled : LookupResult()

    /**
     * Result that carries the name of the provider involved.
     */
    sealed class ProviderSource(providerName: String) : LookupResult() {
        /**
         * Each subclass declares providerName as its own property, so equals, copy and toString
         * include it.
         */
        data class ShellNm(val providerName: String) : ProviderSource(providerName)

        data class Others(val providerName: String) : ProviderSource(providerName)
    }
}
