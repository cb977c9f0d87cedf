/*
 * Abstract node tied to job d. q removes it by compare-and-set, swapping the job's state from this
 * node to a1.g and rereading the state whenever a swap fails.
 */
package j1.a

internal abstract class y0<out J : v0>(
  @JvmField val d: J
) : s(), g0, q0 {
    override fun q() {
        val job = d as z0
        // remove this node from the job state
        while (true) {
            val state = job.x()
            if (state !is y0<*>) {
                // The state is now a q0 that has a b() value, so i() handles the removal instead.
                if (state is q0 && state.b() != null) i()
                return
            }
            if (state !== this) return
            if (z0.a_5.compareAndSet(job, state, a1.g)) return
        }
    }

    override fun a(): Boolean = true

    override fun b(): c1? = null
}
