package app.charging.session

/**
 * Empty and Error are kept apart from Present, so an empty list is not the only signal of no
 * results.
 */
sealed class Result2 {
    object Empty : Result2()
    data class Error(val debugErrorMessage: String) : Result2()
    data class Present(val items: List<PaymentAccountDetails>) : Result2()
}
