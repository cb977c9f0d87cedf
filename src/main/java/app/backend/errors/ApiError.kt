/*
 * Sealed Throwable hierarchy with one shared singleton case, Unexpected.
 */
package app.backend.errors

sealed class ApiError : Throwable() {
    object Unexpected : ApiError()
}
