/*
 * A closed set of outcomes: ReserveResultGroup and the Completed write are singletons, so callers
 * can match them exhaustively with when.
 */
package app.repository

/**
 * What a request to the home charger's configuration answered: a slot reservation, or a write that
 * the charger has completed.
 */
sealed class RequestResult {

    object ReserveResultGroup : RequestResult()

    sealed class WriteResultGroup : RequestResult() {
        object Completed : WriteResultGroup()
    }
}
