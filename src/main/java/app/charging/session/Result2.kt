package app.charging.session

/**
 * Empty and Error are kept apart from Items, so an empty list is not the only signal of no
 * results.
 */
sealed class Result2 {
    object Empty : Result2()
    data class Error(val debugErrorMessage: String) : Result2()
    data class Items(@JvmField val items: List<PaymentAccountDetails>) : Result2()
}
