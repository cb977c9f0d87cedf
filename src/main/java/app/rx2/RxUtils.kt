package app.rx2

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.TextView
import g.i.b.a.k
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.EnumSet
import java.util.Locale
import java.util.Objects
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import java.util.concurrent.Callable
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import q1.h.b.e
import v1.a.a1
import v1.a.g1.e2
import v1.a.g1.g1
import v1.a.g1.h
import v1.a.g1.j1_2
import v1.a.g1.l2
import v1.a.p
import v1.a.y0
import v1.a.z0
import v1.c.e0.d
import v1.c.i0.a.b
import v1.c.i0.c.i
import v1.c.i0.c.j
import v1.c.i0.d.l
import v1.c.i0.e.e.f
import v1.c.i0.j.c
import v1.c.t
import v1.c.v

/**
 * Adds [amount] to [requested], capped at [Long.MAX_VALUE], and returns the previous value.
 */
fun addRequested(requested: AtomicLong, amount: Long): Long {
    var current: Long
    do {
        current = requested.get()
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
    } while (!requested.compareAndSet(current, addCapped(current, amount)))
    return current
}

fun View.changeStrokeColor(color: ColorStateList) {
    val layers = background as LayerDrawable
    (layers.getDrawable(0) as GradientDrawable).setStroke(2, color)
}

fun <T, U> checkTerminated(
    done: Boolean,
    empty: Boolean,
    observer: v<*>,
    delayError: Boolean,
    queue: j<*>,
    disposable: Disposable?,
    drainObserver: l<T, U>,
): Boolean {
    if (drainObserver.d) {
        queue.clear()
        disposable!!.q()
        return true
    }
    if (done) {
        if (delayError) {
            if (empty) {
                disposable?.q()
                observer.a()
                return true
            }
        } else if (empty) {
            disposable?.q()
            observer.a()
            return true
        }
    }
    return false
}

/**
 * Uses [e2] while its static field `e` is unset, [h] otherwise.
 */
fun createPreferredImplementation(): j1_2 {
    if (e2.e == null) {
        return e2()
    }
    return h()
}

fun <T, U> drainLoop(
    queue: i<T>,
    observer: v<in U>,
    delayError: Boolean,
    disposable: Disposable?,
    drainObserver: l<T, U>,
) {
    var missed = 1
    while (!checkTerminated(drainObserver.e, queue.isEmpty(), observer, delayError, queue, disposable, drainObserver)) {
        while (true) {
            val done = drainObserver.e
            val item = queue.poll()
            val empty = item == null
            if (checkTerminated(done, empty, observer, delayError, queue, disposable, drainObserver)) {
                return
            }
            if (empty) {
                missed = drainObserver.a_5.addAndGet(-missed)
                if (missed == 0) {
                    return
                }
                break
            }
            drainObserver as f.b<*, *>
            @Suppress("UNCHECKED_CAST")
            val downstream = drainObserver.b_5 as v<Any?>
            downstream.e(item as Collection<*>)
        }
    }
}

fun emptyDisposable(): Disposable {
    val emptyRunnable: Runnable = v1.c.i0.b.a.b_5
    return d(emptyRunnable)
}

fun getStatusCodes(map: Map<String, *>, key: String): Set<a1.b>? {
    val list: List<*> = g1.b(map, key) ?: return null
    val set = EnumSet.noneOf(a1.b::class.java)
    for (item in list) {
        val code: a1.b
        if (item is Double) {
            val intValue = item.toInt()
            g.i.b.a.j.a(intValue.toDouble() == item.toDouble(), "Status code %s is not integral", item)
            code = a1.d(intValue).a_5
            g.i.b.a.j.a(code.a == item.toInt(), "Status code %s is not valid", item)
        } else {
            if (item !is String) {
                throw k(
                    "Can not convert status code " + item + " to Status.Code, because its type is " +
                        item!!.javaClass
                )
            }
            code = try {
                a1.b.valueOf(item)
            } catch (ex: IllegalArgumentException) {
                throw k("Status code $item is not valid", ex)
            }
        }
        set.add(code)
    }
    return Collections.unmodifiableSet(set)
}

fun getLoadBalancingConfigs(map: Map<String, *>): List<Map<String, *>> {
    val list = ArrayList<Map<String, *>>()
    if (map.containsKey("loadBalancingConfig")) {
        val configs = g1.b(map, "loadBalancingConfig")
        if (configs != null) {
            g1.a(configs)
        }
        @Suppress("UNCHECKED_CAST")
        list.addAll(configs as List<Map<String, *>>)
    }
    if (list.isEmpty()) {
        val policy = g1.g(map, "loadBalancingPolicy")
        if (policy != null) {
            list.add(Collections.singletonMap(policy.lowercase(Locale.ROOT), Collections.emptyMap<String, Any>()))
        }
    }
    return Collections.unmodifiableList(list)
}

/**
 * On Android the given classes are instantiated directly; elsewhere a [ServiceLoader] is used.
 * Only available providers are kept, sorted by descending priority.
 */
fun <T> loadProviders(
    klass: Class<T>,
    hardcoded: Iterable<Class<*>>,
    classLoader: ClassLoader?,
    priorityAccessor: z0<T>,
): List<T> {
    var isAndroid = false
    try {
        Class.forName("android.app.Application", false, classLoader)
        isAndroid = true
    } catch (ex: Exception) {
        // android.app.Application is not present
    }
    val candidates: Iterable<Any?>
    if (isAndroid) {
        val list = ArrayList<Any?>()
        candidates = list
        for (candidate in hardcoded) {
            val instance: Any? = try {
                candidate.asSubclass(klass).getConstructor().newInstance()
            } catch (ex: Throwable) {
                throw ServiceConfigurationError(
                    String.format("Provider %s could not be instantiated %s", candidate.name, ex), ex
                )
            }
            list.add(instance)
        }
    } else {
        val serviceLoader = ServiceLoader.load(klass, classLoader)
        candidates = if (!serviceLoader.iterator().hasNext()) {
            ServiceLoader.load(klass)
        } else {
            serviceLoader
        }
    }
    val providers = ArrayList<T>()
    for (candidate in candidates) {
        @Suppress("UNCHECKED_CAST")
        val provider = candidate as T
        if (!priorityAccessor.a(provider)) {
            continue
        }
        providers.add(provider)
    }
    Collections.sort(providers, Collections.reverseOrder(y0(priorityAccessor)))
    return Collections.unmodifiableList(providers)
}

fun completeSerialized(observer: v<*>, wip: AtomicInteger, errors: c) {
    if (wip.getAndIncrement() == 0) {
        val error = v1.c.i0.j.f.b(errors)
        if (error != null) {
            observer.b(error)
        } else {
            observer.a()
        }
    }
}

fun errorSerialized(observer: v<*>, error: Throwable, wip: AtomicInteger, errors: c) {
    if (v1.c.i0.j.f.a(errors, error)) {
        if (wip.getAndIncrement() == 0) {
            observer.b(v1.c.i0.j.f.b(errors))
        }
    } else {
        v1.c.l0.a.E(error)
    }
}

fun <T> nextSerialized(observer: v<in T>, value: T, wip: AtomicInteger, errors: c) {
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
        observer.e(value)
        if (wip.decrementAndGet() != 0) {
            val error = v1.c.i0.j.f.b(errors)
            if (error != null) {
                observer.b(error)
            } else {
                observer.a()
            }
        }
    }
}

/**
 * Subtracts [produced] from [requested], reporting and clamping to zero on underflow; returns the new value.
 */
fun subtractProduced(requested: AtomicLong, produced: Long): Long {
    var current: Long
    var update: Long
    do {
        current = requested.get()
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        update = current - produced
        if (update < 0L) {
            v1.c.l0.a.E(IllegalStateException("More produced than requested: $update"))
            update = 0L
        }
    } while (!requested.compareAndSet(current, update))
    return update
}

fun reportDoubleSubscription(consumer: Class<*>) {
    val name = consumer.name
    v1.c.l0.a.E(
        v1.c.f0.d(
            "It is not allowed to subscribe with a(n) " + name +
                " multiple times. Please create a fresh instance of " + name +
                " and subscribe that to the target source instead."
        )
    )
}

fun nextPowerOfTwo(value: Int): Int {
    return 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))
}

fun setOnce(reference: AtomicReference<Disposable>, next: Disposable?, consumer: Class<*>): Boolean {
    next ?: throw NullPointerException("next is null")
    if (!reference.compareAndSet(null, next)) {
        next.q()
        if (reference.get() !== b.DISPOSED) {
            reportDoubleSubscription(consumer)
        }
        return false
    }
    return true
}

fun statusFromCancelled(context: p): a1? {
    g.i.a.b.f.l.Q(context, "context must not be null")
    if (!context.p()) {
        return null
    }
    val cause = context.i() ?: return a1.g_4.h("io.grpc.Context was cancelled without error")
    if (cause is TimeoutException) {
        return a1.i_2.h(cause.message).g(cause)
    }
    val status = a1.e(cause)
    if (a1.b.UNKNOWN == status.a_5 && status.c === cause) {
        return a1.g_4.h("Context cancelled").g(cause)
    }
    return status.g(cause)
}

fun applyTextAppearance(textView: TextView, appearance: Int?) {
    if (appearance != null) {
        e.f0(textView, appearance)
    }
}

fun throwIfFatal(error: Throwable) {
    if (error is VirtualMachineError) {
        throw error
    }
    if (error is ThreadDeath) {
        throw error
    }
    if (error is LinkageError) {
        throw error
    }
}

fun <T, R> tryScalarMapSubscribe(
    source: t<T>,
    observer: v<in R>,
    mapper: v1.c.h0.k<in T, out t<out R>>,
): Boolean {
    val empty = v1.c.i0.a.c.INSTANCE
    if (source is Callable<*>) {
        val value = try {
            source.call()
        } catch (ex: Throwable) {
            throwIfFatal(ex)
            observer.c(empty)
            observer.b(ex)
            return true
        }
        if (value == null) {
            observer.c(empty)
            observer.a()
            return true
        }
        val mapped: t<out R> = try {
            @Suppress("UNCHECKED_CAST")
            val result = mapper.apply(value as T)
            Objects.requireNonNull(result, "The mapper returned a null ObservableSource")
            result
        } catch (ex: Throwable) {
            throwIfFatal(ex)
            observer.c(empty)
            observer.b(ex)
            return true
        }
        if (mapped is Callable<*>) {
            val mappedValue = try {
                mapped.call()
            } catch (ex: Throwable) {
                throwIfFatal(ex)
                observer.c(empty)
                observer.b(ex)
                return true
            }
            if (mappedValue == null) {
                observer.c(empty)
                observer.a()
                return true
            }
            @Suppress("UNCHECKED_CAST")
            val scalar = v1.c.i0.e.e.z0(observer, mappedValue as R)
            observer.c(scalar)
            scalar.run()
        } else {
            mapped.i(observer)
        }
        return true
    }
    return false
}

fun <T, R> tryScalarMapSubscribe(
    source: b2.b.a<T>,
    subscriber: b2.b.b<in R>,
    mapper: v1.c.h0.k<in T, out b2.b.a<out R>>,
): Boolean {
    val empty = v1.c.i0.i.d.INSTANCE
    if (source is Callable<*>) {
        val value = try {
            source.call()
        } catch (ex: Throwable) {
            throwIfFatal(ex)
            subscriber.f(empty)
            subscriber.b(ex)
            return true
        }
        if (value == null) {
            subscriber.f(empty)
            subscriber.a()
            return true
        }
        val mapped: b2.b.a<out R> = try {
            @Suppress("UNCHECKED_CAST")
            val result = mapper.apply(value as T)
            Objects.requireNonNull(result, "The mapper returned a null Publisher")
            result
        } catch (ex: Throwable) {
            throwIfFatal(ex)
            subscriber.f(empty)
            subscriber.b(ex)
            return true
        }
        if (mapped is Callable<*>) {
            val mappedValue = try {
                mapped.call()
            } catch (ex: Throwable) {
                throwIfFatal(ex)
                subscriber.f(empty)
                subscriber.b(ex)
                return true
            }
            if (mappedValue == null) {
                subscriber.f(empty)
                subscriber.a()
                return true
            }
            @Suppress("UNCHECKED_CAST")
            subscriber.f(v1.c.i0.i.e(subscriber, mappedValue as R))
        } else {
            mapped.c(subscriber)
        }
        return true
    }
    return false
}

fun unwrapLoadBalancingConfigs(list: List<Map<String, *>>?): List<l2>? {
    if (list == null) {
        return null
    }
    val result = ArrayList<l2>()
    for (map in list) {
        if (map.size != 1) {
            throw RuntimeException(
                "There are ${map.size} fields in a LoadBalancingConfig object. Exactly one is expected. Config=$map"
            )
        }
        val key = map.entries.iterator().next().key
        result.add(l2(key, g1.f(map, key)))
    }
    return Collections.unmodifiableList(result)
}

/**
 * Adds two values, returning [Long.MAX_VALUE] on overflow.
 */
fun addCapped(first: Long, second: Long): Long {
    val sum = first + second
    return if (sum < 0L) Long.MAX_VALUE else sum
}
