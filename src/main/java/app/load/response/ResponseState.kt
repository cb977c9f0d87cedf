/*
 * Two-state result telling whether a response was empty or loaded.
 */
package app.load.response

sealed class ResponseState {
    object EmptyResponse : ResponseState()
    object LoadedResponse : ResponseState()
}
