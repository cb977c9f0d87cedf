package app.charging2

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Maps any error to an empty stream, so the upstream completes quietly and no error reaches the
 * subscriber.
 */
internal object IgnoreErrorMapper : v1.c.h0.k<Throwable, ObservableSource<out Any>> {
    override fun apply(error: Throwable): ObservableSource<out Any> = Observable.empty<Any>()
}
