/*
 * Reset request state: idle, or sending while a request is in progress.
 */
package app.business.details

sealed class ResetPasswordState {

    object Idle : ResetPasswordState()
    object Sending : ResetPasswordState()

}
