/*
 * Tracks one session by id: optional start time, whether a stop was requested, optional stop time
 * and an optional failure code.
 */
package com.brinobex.data.local.model

data class SessionStatusEntity(
    val sessionId: String,
    val startedMillis: Long? = null,
    val isStopRequested: Boolean = false,
    val stoppedMillis: Long? = null,
    val failedCode: ErrorCode? = null
) {

    /**
     * Failure reasons that can be stored in failedCode.
     */
    enum class ErrorCode {
        InternalError,
        ServiceUnavailable,
        ChargeTokenNotSupported,
        SessionInvalid,
        EvNotConnectedToEvse,
        EvseInUse,
        EvseOutOfService,
        EvseNotFound,
        EvseNotSupported
    }
}
