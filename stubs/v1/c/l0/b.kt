// Bridge: obfuscated name b for io.reactivex.rxkotlin.addTo; hands on to it.
@file:JvmName("DisposableBridgeKt")

package v1.c.l0

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

fun Disposable.b(compositeDisposable: CompositeDisposable): Disposable = addTo(compositeDisposable)
