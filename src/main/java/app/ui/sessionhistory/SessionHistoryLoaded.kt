/*
 * Names the two loaded outcomes that leave the list blank, as objects so observers can match them
 * by identity.
 */
package app.ui.sessionhistory

import app.ui.sessionhistory.SessionHistoryViewModel.SessionHistoryState

/**
 * Loaded histories that have no rows to show: [Empty] when the chosen filters leave no session
 * (the filter stays offered), [Ready] when the charger holds no session at all.
 */
sealed class SessionHistoryLoaded : SessionHistoryState(null) {
    object Empty : SessionHistoryLoaded()
    object Ready : SessionHistoryLoaded()
}
