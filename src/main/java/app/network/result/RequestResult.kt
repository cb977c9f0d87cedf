/*
 * Marks a request as skipped, or pending via an open, subclassable class.
 */
package app.network.result

sealed class RequestResult {

    object RequestSkipped : RequestResult()

    open class RequestPending : RequestResult()
}
