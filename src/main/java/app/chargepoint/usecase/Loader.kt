/*
 * Declares a one-shot load whose result is loaded or empty.
 */
package app.chargepoint.usecase

import io.reactivex.Single

interface Loader {
    fun load(): Single<LoadResult>

    sealed class LoadResult() {
        object Loaded : LoadResult()
        object Empty : LoadResult()
    }
}
