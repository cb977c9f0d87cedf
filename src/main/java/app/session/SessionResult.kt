/*
 * The outcome of a session lookup: Found carries auth and evse ids, while Missing carries only the
 * session id, which both expose.
 */
package app.session

import app.time.duration.AuthId
import app.time.duration.EvseId
import app.time.duration.SessionId

sealed class SessionResult {

    data class Found(
            override val id: SessionId,
            @JvmField val auth: AuthId,
            @JvmField val evse: EvseId) : SessionResult()

    data class Missing(override val id: SessionId) : SessionResult()

    abstract val id: SessionId
}
