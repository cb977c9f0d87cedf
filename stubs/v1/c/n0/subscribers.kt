// Bridge: obfuscated names e (Observable) and f (Single) for io.reactivex.rxkotlin.subscribeBy; hands on to it.
// The obfuscated forms take the handlers in the order onNext/onSuccess, onError, onComplete; a null handler
// stands for the library's default.
@file:JvmName("SubscribersBridgeKt")

package v1.c.n0

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Subscribes an Observable, Single or Completable through RxKotlin's subscribeBy, passing only the
 * non-null handlers, so each omitted handler falls back to subscribeBy's own default instead of
 * being passed as null.
 */
fun <T : Any> Observable<T>.e(
    onNext: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null
): Disposable =
    if (onNext != null) {
        if (onError != null) {
            if (onComplete != null) subscribeBy(onError = onError, onComplete = onComplete, onNext = onNext)
            else subscribeBy(onError = onError, onNext = onNext)
        } else {
            if (onComplete != null) subscribeBy(onComplete = onComplete, onNext = onNext)
            else subscribeBy(onNext = onNext)
        }
    } else {
        if (onError != null) {
            if (onComplete != null) subscribeBy(onError = onError, onComplete = onComplete)
            else subscribeBy(onError = onError)
        } else {
            if (onComplete != null) subscribeBy(onComplete = onComplete)
            else subscribeBy()
        }
    }

fun <T : Any> Single<T>.f(
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null
): Disposable =
    if (onSuccess != null) {
        if (onError != null) subscribeBy(onError = onError, onSuccess = onSuccess)
        else subscribeBy(onSuccess = onSuccess)
    } else {
        if (onError != null) subscribeBy(onError = onError)
        else subscribeBy()
    }

internal fun Completable.subscribeByBridge(
    onError: ((Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null
): Disposable =
    if (onError != null) {
        if (onComplete != null) subscribeBy(onError = onError, onComplete = onComplete)
        else subscribeBy(onError = onError)
    } else {
        if (onComplete != null) subscribeBy(onComplete = onComplete)
        else subscribeBy()
    }
