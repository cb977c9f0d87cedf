/*
 * Four load states: loading, empty result, error, and idle.
 */
package app.business.details

sealed class LoadState {

    object Loading : LoadState()
    object Empty : LoadState()
    object Error : LoadState()
    object Idle : LoadState()

}
