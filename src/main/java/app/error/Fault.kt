/*
 * Throwable singletons for the Timeout, Network and Server cases, which a when can match
 * exhaustively.
 */
package app.error

sealed class Fault : Throwable() {
    object Timeout : Fault()
    object Network : Fault()
    object Server : Fault()
}
