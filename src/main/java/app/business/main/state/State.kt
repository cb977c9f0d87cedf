/*
 * Sealed hierarchy with one singleton state, so matching on it has a single case.
 */
package app.business.main.state

/**
 * State of the side menu's charge start: Idle while no start is in progress.
 */
sealed class State {
    object Idle : State()
}
