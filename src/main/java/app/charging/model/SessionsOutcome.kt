/*
 * Results of loading settled sessions. Every SessionsResult variant carries the session list, and
 * the failure variant also carries an error type. Terminal variants carry no sessions and mark end
 * states, one of which holds an error type.
 */
package app.charging.model

import app.error.ErrorType
import app.charging.session.SettledSession

sealed class SessionsOutcome {
    sealed class SessionsResult(val sessions: List<SettledSession>) : SessionsOutcome() {
        class Success(sessions: List<SettledSession>) : SessionsResult(sessions)

        class SessionsFailure(sessions: List<SettledSession>, val reason: ErrorType) :
            SessionsResult(sessions)

        class Partial(sessions: List<SettledSession>) : SessionsResult(sessions)
    }

    sealed class Terminal : SessionsOutcome() {
        object Interrupted : Terminal()

        object Ended : Terminal()

        object Stopped : Terminal()

        data class ConnectivityProblem(val reason: ErrorType) : Terminal()
    }
}
