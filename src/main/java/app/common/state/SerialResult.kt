/*
 * Serial lookup outcome: Success carries the Serial; loading and error carry nothing.
 */
package app.common.state

sealed class SerialResult {
    data class Success(val serial: Serial) : SerialResult()
    object SerialResultLoading : SerialResult()
    object SerialResultError : SerialResult()
}
