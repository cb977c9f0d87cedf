/*
 * Distinguishes an invalid charge token from an empty one.
 */
package app.subscription.interest

sealed class ChargeTokenState {
    object InvalidToken : ChargeTokenState()
    object EmptyToken : ChargeTokenState()
}
