/*
 * Mixes standalone helpers: RxJava-style request accounting, queue draining, serialized emission,
 * one-shot disposable slots and scalar-source shortcuts; gRPC helpers that parse service-config
 * maps, load providers and turn a cancelled Context into a Status; and small view helpers. No
 * function keeps state of its own, so all shared state lives in the arguments. The serialized
 * emitters share one AtomicInteger and one AtomicThrowable per observer. nextSerialized holds wip
 * at 1 while emitting, and completeSerialized or errorSerialized raise it, so the terminal event
 * goes out either from them or from the finishing nextSerialized call. drainLoop consults
 * checkTerminated before and after every poll.
 */
package app.rx2

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.google.android.gms.common.internal.Preconditions
import com.google.common.base.Verify
import com.google.common.base.VerifyException
import io.grpc.Context
import io.grpc.InternalServiceProviders
import io.grpc.Status
import io.grpc.internal.JsonUtil
import io.grpc.internal.LongCounter
import io.grpc.internal.ServiceConfigUtil.LbConfig
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.ProtocolViolationException
import io.reactivex.functions.Function
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.fuseable.SimplePlainQueue
import io.reactivex.internal.fuseable.SimpleQueue
import io.reactivex.internal.observers.QueueDrainObserver
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import io.reactivex.internal.subscriptions.EmptySubscription
import io.reactivex.internal.subscriptions.ScalarSubscription
import io.reactivex.internal.util.AtomicThrowable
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
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * Adds [amount] to [requested], capped at [Long.MAX_VALUE], and returns the previous value.
 */
fun addRequested(requested: AtomicLong, amount: Long): Long {
    var current: Long
    // Retries when another thread changed the value between get and compareAndSet; e.g. 5 plus 3
    // stores 8 and returns 5, and 5 plus Long.MAX_VALUE stores MAX_VALUE through addCapped.
    do {
        current = requested.get()
        // MAX_VALUE means unbounded demand; once reached it is never changed.
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
    } while (!requested.compareAndSet(current, addCapped(current, amount)))
    return current
}

fun View.changeStrokeColor(color: ColorStateList) {
    // Expects a LayerDrawable background whose layer 0 is a GradientDrawable; any other background
    // throws ClassCastException. The stroke width 2 is in pixels.
    val layers = background as LayerDrawable
    (layers.getDrawable(0) as GradientDrawable).setStroke(2, color)
}

/**
 * Decides whether a drain must stop, sending the terminal event itself when it does; returns false
 * while items may still be delivered. The caller samples done and empty, so the order in which it
 * reads them matters.
 */
fun <T, U> checkTerminated(
    done: Boolean,
    empty: Boolean,
    observer: Observer<*>,
    delayError: Boolean,
    queue: SimpleQueue<*>,
    disposable: Disposable?,
    drainObserver: QueueDrainObserver<*, T, U>,
): Boolean {
    // Cancellation wins over everything: queued items are discarded and no event is sent.
    if (drainObserver.cancelled()) {
        queue.clear()
        disposable!!.dispose()
        return true
    }
    if (done) {
        val error = drainObserver.error()
        // With delayError, an error waits until the queue is empty, so every queued item is
        // delivered before onError; a non-empty queue returns false even though done is set.
        if (delayError) {
            if (empty) {
                disposable?.dispose()
                if (error != null) observer.onError(error) else observer.onComplete()
                return true
            }
        } else if (error != null) {
            // Without delayError, an error is sent at once and any queued items are dropped.
            queue.clear()
            disposable?.dispose()
            observer.onError(error)
            return true
        } else if (empty) {
            // Normal completion happens only after the queue has been drained.
            disposable?.dispose()
            observer.onComplete()
            return true
        }
    }
    return false
}

/**
 * Uses grpc's LongAdder-backed counter while it could be set up, its AtomicLong counter otherwise
 * (grpc-core's package-private LongCounterFactory.create(), reached by reflection).
 */
fun createPreferredImplementation(): LongCounter {
    // A failure to find or invoke the method propagates to the caller, since nothing here catches
    // it; invoke(null) works because create() is static.
    val create = Class.forName("io.grpc.internal.LongCounterFactory").getDeclaredMethod("create")
    create.isAccessible = true
    return create.invoke(null) as LongCounter
}

/**
 * Emits queued items until the queue runs dry, then gives back the missed count through leave. The
 * caller must already have moved the work-in-progress counter up from 0, so only one thread drains
 * at a time.
 */
fun <T, U> drainLoop(
    queue: SimplePlainQueue<T>,
    observer: Observer<in U>,
    delayError: Boolean,
    disposable: Disposable?,
    drainObserver: QueueDrainObserver<*, T, U>,
) {
    // Starts at 1 to account for the signal that started this drain.
    var missed = 1
    while (!checkTerminated(drainObserver.done(), queue.isEmpty(), observer, delayError, queue, disposable, drainObserver)) {
        while (true) {
            // done is read before polling: if done was already true and the poll then finds
            // nothing, the source has truly finished, whereas polling first could miss an item
            // offered just before done was set.
            val done = drainObserver.done()
            val item = queue.poll()
            val empty = item == null
            if (checkTerminated(done, empty, observer, delayError, queue, disposable, drainObserver)) {
                return
            }
            if (empty) {
                // leave adds -missed to the work-in-progress counter and returns the rest; 0 means
                // no new signal arrived during this pass. E.g. counter 2 after one extra signal
                // gives 1, so the outer loop runs again.
                missed = drainObserver.leave(-missed)
                if (missed == 0) {
                    return
                }
                break
            }
            drainObserver.accept(observer, item)
        }
    }
}

fun emptyDisposable(): Disposable {
    // Each call creates a new Disposable; Disposables.fromRunnable runs the runnable at most once,
    // on the first dispose.
    val emptyRunnable: Runnable = v1.c.i0.b.a.b_5
    return Disposables.fromRunnable(emptyRunnable)
}

/**
 * Reads the list under key as gRPC status codes; a missing key gives null, duplicates collapse in
 * the EnumSet, and the returned set is unmodifiable.
 */
fun getStatusCodes(map: Map<String, *>, key: String): Set<Status.Code>? {
    val list: List<*> = JsonUtil.getList(map, key) ?: return null
    val set = EnumSet.noneOf(Status.Code::class.java)
    for (item in list) {
        val code: Status.Code
        // JSON numbers arrive as Double: 14.0 becomes 14 and maps to UNAVAILABLE, while 14.5 fails
        // the integral check because 14.0 differs from 14.5.
        if (item is Double) {
            val intValue = item.toInt()
            Verify.verify(intValue.toDouble() == item.toDouble(), "Status code %s is not integral", item)
            code = Status.fromCodeValue(intValue).code
            // fromCodeValue falls back to UNKNOWN for unassigned numbers, so e.g. 99 yields code
            // value 2 and fails this check.
            Verify.verify(code.value() == item.toInt(), "Status code %s is not valid", item)
        } else {
            if (item !is String) {
                throw VerifyException(
                    "Can not convert status code " + item + " to Status.Code, because its type is " +
                        item!!.javaClass
                )
            }
            // Strings must match the enum name exactly, e.g. "UNAVAILABLE"; valueOf is
            // case-sensitive and any other string becomes a VerifyException.
            code = try {
                Status.Code.valueOf(item)
            } catch (ex: IllegalArgumentException) {
                throw VerifyException("Status code $item is not valid", ex)
            }
        }
        set.add(code)
    }
    return Collections.unmodifiableSet(set)
}

/**
 * Entries under loadBalancingConfig take precedence; only when none are found does
 * loadBalancingPolicy become a single one-key map.
 */
fun getLoadBalancingConfigs(map: Map<String, *>): List<Map<String, *>> {
    val list = ArrayList<Map<String, *>>()
    if (map.containsKey("loadBalancingConfig")) {
        val configs = JsonUtil.getList(map, "loadBalancingConfig")
        if (configs != null) {
            // Checks that every element is itself a JSON object before the unchecked cast below.
            JsonUtil.checkObjectList(configs)
        }
        @Suppress("UNCHECKED_CAST")
        list.addAll(configs as List<Map<String, *>>)
    }
    // An absent key and an empty loadBalancingConfig list both fall through to the single-policy
    // field.
    if (list.isEmpty()) {
        val policy = JsonUtil.getString(map, "loadBalancingPolicy")
        if (policy != null) {
            // Lowercased with Locale.ROOT so the result does not depend on the device locale, e.g.
            // "ROUND_ROBIN" becomes {"round_robin": {}}.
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
    priorityAccessor: InternalServiceProviders.PriorityAccessor<T>,
): List<T> {
    var isAndroid = false
    try {
        // Detects Android by whether android.app.Application can be loaded; false skips its static
        // initialization.
        Class.forName("android.app.Application", false, classLoader)
        isAndroid = true
    } catch (ex: Exception) {
        // android.app.Application is not present
    }
    val candidates: Iterable<Any?>
    if (isAndroid) {
        val list = ArrayList<Any?>()
        candidates = list
        // Each hardcoded class is instantiated through its public no-argument constructor. The
        // first failure, including a class that does not implement klass, aborts with
        // ServiceConfigurationError.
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
        // If the given class loader finds no provider, ServiceLoader.load(klass) retries with the
        // thread's context class loader.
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
        // Providers that report themselves unavailable are dropped before sorting.
        if (!priorityAccessor.isAvailable(provider)) {
            continue
        }
        providers.add(provider)
    }
    // Sorted by descending priority; since the whole comparator is reversed, equal priorities fall
    // in reverse class-name order. E.g. priorities 5 and 10 put the 10 provider first.
    Collections.sort(providers, Collections.reverseOrder(compareBy<T>({ priorityAccessor.getPriority(it) }, { it!!.javaClass.name })))
    return Collections.unmodifiableList(providers)
}

/**
 * The first caller to raise wip from 0 sends the terminal event. If nextSerialized holds wip at 1,
 * the increment to 2 leaves emission to it. A non-null result from v1.c.i0.j.f.b goes to onError,
 * otherwise onComplete is sent.
 */
fun completeSerialized(observer: Observer<*>, wip: AtomicInteger, errors: AtomicThrowable) {
    if (wip.getAndIncrement() == 0) {
        val error = v1.c.i0.j.f.b(errors)
        if (error != null) {
            observer.onError(error)
        } else {
            observer.onComplete()
        }
    }
}

fun errorSerialized(observer: Observer<*>, error: Throwable, wip: AtomicInteger, errors: AtomicThrowable) {
    // Only when v1.c.i0.j.f.a returns true does it compete for emission through wip; otherwise the
    // error goes to v1.c.l0.a.E, not to the observer.
    if (v1.c.i0.j.f.a(errors, error)) {
        if (wip.getAndIncrement() == 0) {
            observer.onError(v1.c.i0.j.f.b(errors))
        }
    } else {
        v1.c.l0.a.E(error)
    }
}

fun <T : Any> nextSerialized(observer: Observer<in T>, value: T, wip: AtomicInteger, errors: AtomicThrowable) {
    // The plain get skips a compareAndSet bound to fail; when wip is non-zero, another emission or
    // a terminal event is under way and value is dropped.
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
        observer.onNext(value)
        // A non-zero result means a terminal call arrived during onNext, e.g. wip raised from 1 to
        // 2 and decremented back to 1, so this thread sends the terminal event. wip then stays at
        // 1 and later values are dropped.
        if (wip.decrementAndGet() != 0) {
            val error = v1.c.i0.j.f.b(errors)
            if (error != null) {
                observer.onError(error)
            } else {
                observer.onComplete()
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
        // Unbounded demand is never reduced.
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        // E.g. requested 5 and produced 3 stores 2; requested 2 and produced 5 gives -3, which is
        // passed to v1.c.l0.a.E and stored as 0.
        update = current - produced
        if (update < 0L) {
            v1.c.l0.a.E(IllegalStateException("More produced than requested: $update"))
            update = 0L
        }
    } while (!requested.compareAndSet(current, update))
    return update
}

fun reportDoubleSubscription(consumer: Class<*>) {
    // Builds the message from the consumer's class name and passes it to v1.c.l0.a.E; this
    // function itself does not throw.
    val name = consumer.name
    v1.c.l0.a.E(
        ProtocolViolationException(
            "It is not allowed to subscribe with a(n) " + name +
                " multiple times. Please create a fresh instance of " + name +
                " and subscribe that to the target source instead."
        )
    )
}

fun nextPowerOfTwo(value: Int): Int {
    // Rounds up to a power of two for values from 1 to 2^30: 5 gives 1 shl (32 - 29) = 8, 8 stays
    // 8, and 1 gives 1.
    return 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))
}

fun setOnce(reference: AtomicReference<Disposable>, next: Disposable?, consumer: Class<*>): Boolean {
    next ?: throw NullPointerException("next is null")
    // Only the first disposable is stored; a later one is disposed so it is not left running.
    if (!reference.compareAndSet(null, next)) {
        next.dispose()
        // DISPOSED means the slot was already cancelled, so a late disposable is expected and goes
        // unreported; any other stored value means a second subscription. Both cases return false.
        if (reference.get() !== DisposableHelper.DISPOSED) {
            reportDoubleSubscription(consumer)
        }
        return false
    }
    return true
}

/**
 * Returns null while the context is active, otherwise a Status describing why it was cancelled.
 */
fun statusFromCancelled(context: Context): Status? {
    Preconditions.checkNotNull(context, "context must not be null")
    if (!context.isCancelled) {
        return null
    }
    val cause = context.cancellationCause() ?: return Status.CANCELLED.withDescription("io.grpc.Context was cancelled without error")
    // A cancellation caused by TimeoutException maps to DEADLINE_EXCEEDED and carries the timeout
    // message.
    if (cause is TimeoutException) {
        return Status.DEADLINE_EXCEEDED.withDescription(cause.message).withCause(cause)
    }
    val status = Status.fromThrowable(cause)
    // Status.fromThrowable returns UNKNOWN carrying the same throwable when no status is found in
    // the cause chain. That case is reported as CANCELLED, while a status found in the chain is
    // kept.
    if (Status.Code.UNKNOWN == status.code && status.cause === cause) {
        return Status.CANCELLED.withDescription("Context cancelled").withCause(cause)
    }
    return status.withCause(cause)
}

fun applyTextAppearance(textView: TextView, appearance: Int?) {
    // A null appearance leaves the view's current text style untouched.
    if (appearance != null) {
        TextViewCompat.setTextAppearance(textView, appearance)
    }
}

/**
 * Errors the JVM cannot recover from are rethrown; every other throwable returns normally so the
 * caller can route it to onError.
 */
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

/**
 * Returns true when source is a Callable and the observer has been fully handled here,
 * synchronously. False means the source is not scalar and the caller must subscribe the usual way.
 */
fun <T : Any, R> tryScalarMapSubscribe(
    source: ObservableSource<T>,
    observer: Observer<in R>,
    mapper: Function<in T, out ObservableSource<out R>>,
): Boolean {
    val empty = EmptyDisposable.INSTANCE
    if (source is Callable<*>) {
        val value = try {
            source.call()
        } catch (ex: Throwable) {
            throwIfFatal(ex)
            // onSubscribe always comes before onError or onComplete, as the Observer protocol
            // requires, so each early exit passes EmptyDisposable first.
            observer.onSubscribe(empty)
            observer.onError(ex)
            return true
        }
        // A null from call() is an empty source, completed without calling the mapper.
        if (value == null) {
            observer.onSubscribe(empty)
            observer.onComplete()
            return true
        }
        val mapped: ObservableSource<out R> = try {
            @Suppress("UNCHECKED_CAST")
            val result = mapper.apply(value as T)
            // A null mapper result becomes a NullPointerException, caught below and sent to
            // onError.
            Objects.requireNonNull(result, "The mapper returned a null ObservableSource")
            result
        } catch (ex: Throwable) {
            throwIfFatal(ex)
            observer.onSubscribe(empty)
            observer.onError(ex)
            return true
        }
        // When the mapped source is also a Callable, its value is read now instead of subscribing.
        if (mapped is Callable<*>) {
            val mappedValue = try {
                mapped.call()
            } catch (ex: Throwable) {
                throwIfFatal(ex)
                observer.onSubscribe(empty)
                observer.onError(ex)
                return true
            }
            if (mappedValue == null) {
                observer.onSubscribe(empty)
                observer.onComplete()
                return true
            }
            @Suppress("UNCHECKED_CAST")
            val scalar = ObservableScalarXMap.ScalarDisposable(observer, mappedValue as R)
            // The ScalarDisposable goes to onSubscribe before run(), so the observer can dispose
            // it before the single value and onComplete go out.
            observer.onSubscribe(scalar)
            scalar.run()
        } else {
            // Non-scalar results are subscribed directly, and the observer receives that source's
            // own onSubscribe.
            mapped.subscribe(observer)
        }
        return true
    }
    return false
}

/**
 * Same shortcut for Publisher and Subscriber, except it uses EmptySubscription and
 * ScalarSubscription delivers its value only once the subscriber requests it.
 */
fun <T : Any, R> tryScalarMapSubscribe(
    source: Publisher<T>,
    subscriber: Subscriber<in R>,
    mapper: Function<in T, out Publisher<out R>>,
): Boolean {
    val empty = EmptySubscription.INSTANCE
    if (source is Callable<*>) {
        val value = try {
            source.call()
        } catch (ex: Throwable) {
            throwIfFatal(ex)
            subscriber.onSubscribe(empty)
            subscriber.onError(ex)
            return true
        }
        if (value == null) {
            subscriber.onSubscribe(empty)
            subscriber.onComplete()
            return true
        }
        val mapped: Publisher<out R> = try {
            @Suppress("UNCHECKED_CAST")
            val result = mapper.apply(value as T)
            Objects.requireNonNull(result, "The mapper returned a null Publisher")
            result
        } catch (ex: Throwable) {
            throwIfFatal(ex)
            subscriber.onSubscribe(empty)
            subscriber.onError(ex)
            return true
        }
        if (mapped is Callable<*>) {
            val mappedValue = try {
                mapped.call()
            } catch (ex: Throwable) {
                throwIfFatal(ex)
                subscriber.onSubscribe(empty)
                subscriber.onError(ex)
                return true
            }
            if (mappedValue == null) {
                subscriber.onSubscribe(empty)
                subscriber.onComplete()
                return true
            }
            @Suppress("UNCHECKED_CAST")
            subscriber.onSubscribe(ScalarSubscription(subscriber, mappedValue as R))
        } else {
            mapped.subscribe(subscriber)
        }
        return true
    }
    return false
}

/**
 * Turns each one-entry map into an LbConfig named by its key, e.g. {"round_robin": {}} becomes
 * LbConfig("round_robin", {}); null input gives null.
 */
fun unwrapLoadBalancingConfigs(list: List<Map<String, *>>?): List<LbConfig>? {
    if (list == null) {
        return null
    }
    val result = ArrayList<LbConfig>()
    for (map in list) {
        // Zero or several keys leave the policy ambiguous, so the whole list is rejected.
        if (map.size != 1) {
            throw RuntimeException(
                "There are ${map.size} fields in a LoadBalancingConfig object. Exactly one is expected. Config=$map"
            )
        }
        val key = map.entries.iterator().next().key
        result.add(LbConfig(key, JsonUtil.getObject(map, key)))
    }
    return Collections.unmodifiableList(result)
}

/**
 * Adds two values, returning [Long.MAX_VALUE] on overflow.
 */
fun addCapped(first: Long, second: Long): Long {
    // For non-negative inputs an overflowing sum wraps negative, e.g. Long.MAX_VALUE + 1 becomes
    // Long.MIN_VALUE, so any negative sum is capped.
    val sum = first + second
    return if (sum < 0L) Long.MAX_VALUE else sum
}
