/*
 * A single Confirmed signal for flows that need only a confirmation event.
 */
package app.business.details

sealed class Confirmation {
    object Confirmed : Confirmation()
}
