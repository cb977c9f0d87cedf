/*
 * Success and Rejected are singleton subtypes of AppException, which a when can match
 * exhaustively.
 */
package app.error

sealed class Outcome : AppException() {
    object Success : Outcome()
    object Rejected : Outcome()
}
