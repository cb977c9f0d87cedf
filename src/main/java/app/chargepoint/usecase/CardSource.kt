/*
 * Declares a source that streams Progress items and processes each one, reporting success or a
 * failure carrying its Throwable.
 */
package app.chargepoint.usecase

import app.common.state.Progress
import io.reactivex.Observable

interface CardSource {
    fun observeCards(): Observable<Progress>

    fun process(tag: Progress): Observable<ProcessResult>

    sealed class ProcessResult() {
        object Processed : ProcessResult()
        data class Failed(val error: Throwable) : ProcessResult()
    }
}
