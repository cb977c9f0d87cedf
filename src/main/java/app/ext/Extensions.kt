@file:JvmName("ExtensionsKt")

package app.ext

import app.guard.SubscriptionGuard
import io.reactivex.Observable

/**
 * [observable] with [guard]'s check run on each subscription, reported under [tag]; [message]
 * names the call when the result is null.
 */
fun <T> checkThread(guard: SubscriptionGuard, tag: String, observable: Observable<T>, message: String): Observable<T> =
    requireNotNull(observable.doOnSubscribe(guard.createGuard(tag))) { message }
