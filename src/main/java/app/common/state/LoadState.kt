/*
 * Two-state load flag, idle or loading, both data-free singletons.
 */
package app.common.state

sealed class LoadState {
    object LoadStateIdle : LoadState()
    object LoadStateLoading : LoadState()
}
