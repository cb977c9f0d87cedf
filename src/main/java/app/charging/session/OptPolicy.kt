/*
 * Opt-in or opt-out choice; by default each variant's value is its display label.
 */
package app.charging.session

sealed class OptPolicy(private val storedValue: String) {
    abstract val value: String

    data class OptiIn(override val value: String = "Opt-in") : OptPolicy(value)

    data class OptiOut(override val value: String = "Opt-out") : OptPolicy(value)
}
