/*
 * A context element with no state, found under its companion key a.
 */
package j1.a

internal class l1 : kotlin.coroutines.AbstractCoroutineContextElement(a) {
    companion object a : kotlin.coroutines.CoroutineContext.Key<l1>
}
