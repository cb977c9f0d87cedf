/*
 * Commands to start or stop tracking, each naming the session it targets.
 */
package app.charging.session

import app.time.duration.SessionId

sealed class TrackingCommand {

    data class StartTracking(val id: SessionId) : TrackingCommand()

    data class StopTracking(val id: SessionId) : TrackingCommand()
}
