/*
 * A plug's type, phase code, voltage and amperage, with its power in kilowatts derived once at
 * construction. A phase code other than 1, 2 or 3 makes construction throw.
 */
package app.charging.session

import app.time.duration.Ampere
import app.time.duration.Kilowatt
import app.time.duration.Volt
import app.time.duration.Watt

class Plug(@JvmField val type: String, @JvmField val phases: Int,
           @JvmField val voltage: Volt, @JvmField val amperage: Ampere) {

    /**
     * For phases 1 or 2, the amperage-times-voltage value is multiplied by phaseCount, so a
     * product value of 3680 stays 3680 for code 1 and becomes 11040 for code 2. Code 3 converts
     * the product directly and never calls phaseCount.
     */
    @JvmField val power: Kilowatt = when (phases) {
        2, 1 -> Watt((amperage * voltage).value * phaseCount()).kilowatts
        3 -> (amperage * voltage).kilowatts
        else -> throw UnsupportedOperationException()
    }

    /**
     * Code 2 counts as three phases and code 1 as one; code 3 is not mapped here and throws.
     */
    fun phaseCount() = when (phases) {
        2 -> 3
        1 -> 1
        else -> throw UnsupportedOperationException()
    }

    /**
     * Equality covers the four constructor values; power follows from them, so it is left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Plug

        if (type != other.type) return false
        if (phases != other.phases) return false
        if (voltage != other.voltage) return false
        if (amperage != other.amperage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + phases
        result = 31 * result + voltage.value.hashCode()
        result = 31 * result + amperage.value.hashCode()
        return result
    }
}
