/*
 * Keeps a use count and a lazily created ring buffer of e0 tasks on top of w. B adds 1 shl 32 for
 * an unconfined user and 1 otherwise. x subtracts the same amounts and calls shutdown once the
 * count drops to zero or below, if B ever registered a non-unconfined user. A enqueues at the tail
 * and grows the array when full; M dequeues one task from the head and runs it.
 */
package j1.a

internal abstract class j0 : w() {
    private var b = 0L
    private var c = false

    private var d: j1.a.a.b<e0<*>>? = null

    fun A(task: e0<*>) {
        var q = d
        if (q == null) {
            q = j1.a.a.b<e0<*>>()
            d = q
        }
        // append at the tail of the ring buffer and double its size once it is full
        val elements = q.a
        val tail = q.c
        elements[tail] = task
        // The mask wraps the index correctly only while the array length is a power of two, and
        // doubling keeps it one.
        q.c = (tail + 1) and (elements.size - 1)
        val head = q.b
        // Tail meeting head means full. Example: size 16, head 3; after writing slot 2 the tail
        // becomes 3. Slots 3 to 15 are then copied to 0 to 12 and slots 0 to 2 to 13 to 15, with
        // head reset to 0 and tail to 16.
        if (q.c == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = q.a
            val currentHead = q.b
            current.copyInto(grown, current.size - currentHead, endIndex = currentHead)
            q.a = grown
            q.b = 0
            q.c = size
        }
    }

    open fun shutdown() {}

    fun z(unconfined: Boolean): Long = if (unconfined) (1L shl 32) else 1L

    fun B(unconfined: Boolean) {
        b += z(unconfined)
        if (!unconfined) c = true
    }

    /**
     * Becomes true once the count reaches 1 shl 32, which a single unconfined B call is enough
     * for.
     */
    fun G(): Boolean = b >= z(true)

    fun x(unconfined: Boolean) {
        b -= z(unconfined)
        // Returns while any user remains; c is never cleared, so once set, every later drop to
        // zero or below calls shutdown.
        if (b > 0) return
        if (c) shutdown()
    }

    fun M(): Boolean {
        val q = d ?: return false
        // take the head of the ring buffer, if there is one
        var task: e0<*>? = null
        val head = q.b
        if (head != q.c) {
            val elements = q.a
            val element = elements[head]
            elements[head] = null
            q.b = (head + 1) and (elements.size - 1)
            task = element as e0<*>
        }
        // False means nothing ran; otherwise exactly one task runs on the calling thread.
        if (task == null) return false
        task.run()
        return true
    }
}
