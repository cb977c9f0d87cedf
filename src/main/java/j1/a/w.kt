/*
 * Serves as both a context element keyed by x1.k.e.a.a and an x1.k.e implementation. g wraps
 * continuations in c0, and e releases a c0's parent handle. get and minusKey resolve both the
 * plain key and x1.k.b keys, whose conversion b is used to cast an element to the requested type.
 * The companion a is such a key, and its conversion casts to w. Subclasses supply u; w answers
 * true unless overridden.
 */
package j1.a

import kotlin.coroutines.EmptyCoroutineContext

public abstract class w :
  x1.k.a(x1.k.e.a.a), x1.k.e {

    abstract fun u(context: x1.k.f, block: Runnable)

    open fun w(context: x1.k.f): Boolean = true

    override fun <T> g(continuation: x1.k.d<T>): x1.k.d<T> =
      c0(this, continuation)

    override fun e(continuation: x1.k.d<*>) {
        // detach the continuation from its parent handle
        val cancellable = (continuation as c0<*>).i()
        if (cancellable != null) {
            (cancellable._parentHandle as g0?)?.q()
            // The old handle is disposed through q, then d1.a takes its place.
            cancellable._parentHandle = d1.a
        }
    }

    override fun toString(): String = "${javaClass.simpleName}@${v1.c.l0.a.p(this)}"

    override fun <E : x1.k.f.a> get(key: x1.k.f.b<E>): E? {
        if (key is x1.k.b<*, *>) {
            val ownKey = this.key
            // Matches this element's own key or a key whose a_5 is that key; key.b then casts, so
            // a type mismatch gives null.
            if (ownKey === key || key.a_5 === ownKey) {
                @Suppress("UNCHECKED_CAST")
                return key.b(this) as? E
            }
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return if (x1.k.e.a.a === key) this as E else null
    }

    override fun minusKey(key: x1.k.f.b<*>): x1.k.f {
        if (key is x1.k.b<*, *>) {
            val ownKey = this.key
            // The element is removed, leaving EmptyCoroutineContext, only when the key matches and key.b
            // accepts this instance.
            if ((ownKey === key || key.a_5 === ownKey) && key.b(this) != null) {
                return EmptyCoroutineContext
            }
        } else if (x1.k.e.a.a === key) {
            // Any other key leaves this element in place.
            return EmptyCoroutineContext
        }
        return this
    }

    companion object a : x1.k.b<x1.k.e, w>(
      x1.k.e.a.a, { it as? w })
}
