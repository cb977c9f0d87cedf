// Bridge: obfuscated name d for io.reactivex.disposables.RunnableDisposable, made through Disposables.fromRunnable; hands on to it.
@file:JvmName("RunnableDisposableBridgeKt")

package v1.c.e0

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

fun d(run: Runnable): Disposable = Disposables.fromRunnable(run)
