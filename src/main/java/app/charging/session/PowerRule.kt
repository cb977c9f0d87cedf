package app.charging.session

/**
 * A rule holding a single power value, compared by that value.
 */
class PowerRule(@JvmField val value: Int) {
    /**
     * The threshold is inclusive, so 4 passes and 3 does not.
     */
    fun isAtLeastFour() = value >= 4

    /**
     * A power bound is set when its value is above the empty rule's 0.
     */
    fun isActive() = value > 0

    override fun equals(other: Any?) = this === other
            || other is PowerRule
            && value == other.value

    override fun hashCode(): Int {
        return value
    }

    override fun toString(): String {
        return "PowerRule(value=$value)"
    }
}
