/*
 * Tells whether a session changed; Update carries the changed session's identifier.
 */
package app.charging.session

import app.time.duration.SessionId

sealed class UpdateOutcome {
    object Unchanged : UpdateOutcome()
    data class Update(val id: SessionId) : UpdateOutcome()
}
