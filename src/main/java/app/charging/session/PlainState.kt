/*
 * A data-free two-state marker, Initial or Done, where each state is a singleton compared by
 * identity.
 */
package app.charging.session

sealed class PlainState {
    object Initial : PlainState()
    object Done : PlainState()
}
