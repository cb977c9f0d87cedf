/*
 * Turns any Throwable into an empty Observable, which completes at once without emitting anything.
 */
package app.charging2

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object IgnoreErrorMapper : Function<Throwable, ObservableSource<out Any>> {
    override fun apply(error: Throwable): ObservableSource<out Any> = Observable.empty<Any>()
}
