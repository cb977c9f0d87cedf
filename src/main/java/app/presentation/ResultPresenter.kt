/*
 * Renders an optional filter and streams result states, of which Idle is the only one.
 */
package app.presentation

import app.charging.model.FilterBase
import app.optional.Optional
import io.reactivex.Observable

interface ResultPresenter {
    sealed class ResultState {
        object Idle : ResultState()
    }

    fun observeState(): Observable<ResultState>

    fun render(filter: Optional<out FilterBase>)
}
