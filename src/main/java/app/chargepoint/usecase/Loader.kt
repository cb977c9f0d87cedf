package app.chargepoint.usecase

import v1.c.x

interface Loader {
    fun load(): x<LoadResult>

    sealed class LoadResult() {
        object Loaded : LoadResult()
        // Empty is a case of its own, apart from Loaded.
        object Empty : LoadResult()
    }
}
