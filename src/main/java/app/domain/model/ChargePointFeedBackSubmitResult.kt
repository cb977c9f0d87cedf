/*
 * Both outcomes are singleton objects of a sealed class, so a when over the result is exhaustive
 * with just Success and Failed.
 */
package app.domain.model

/**
 * Outcome of sending feedback about a charge point: the backend accepted it, or it could not be
 * sent (no customer signed in, or the backend refused it).
 */
sealed class ChargePointFeedBackSubmitResult {
    object Success : ChargePointFeedBackSubmitResult()

    object Failed : ChargePointFeedBackSubmitResult()
}
