/*
 * Enumerates eight singleton action states, covering idle, busy, hidden, available, granted,
 * denied, cancelled and failed.
 */
package app.ui.action

sealed class ActionState {
    object IdleAction : ActionState()
    object BusyAction : ActionState()
    object HiddenAction : ActionState()
    object GrantedAction : ActionState()
    object AvailableAction : ActionState()
    object CancelledAction : ActionState()
    object FailedAction : ActionState()
    object DeniedAction : ActionState()
}
