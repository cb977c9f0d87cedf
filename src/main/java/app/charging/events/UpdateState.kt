/*
 * Models whether to show an update, and whether it is forced.
 */
package app.charging.events

sealed class UpdateState {
    object NoUpdate : UpdateState()
    data class Show(val withForceUpdate: Boolean) : UpdateState()
}
