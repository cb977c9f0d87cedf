/*
 * Session state is one of two singletons, Open or Closed, compared by identity.
 */
package app.chargepoint.state

sealed class Session {
    object Open : Session()
    object Closed : Session()
}
