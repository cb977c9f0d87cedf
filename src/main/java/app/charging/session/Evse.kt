/*
 * Holds a charging point's id, two feature flags, a numeric status and its connectors, with value
 * equality written by hand.
 */
package app.charging.session

class Evse(
    val evseId: String,

    val supportTnmCard: Boolean,

    val supportStartStop: Boolean,

    @JvmField val status: Int,

    @JvmField val connectors: List<Connector>
) {
    /**
     * Equal only when the runtime class matches and all five properties match; connectors use list
     * equality, so their order counts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Evse

        if (evseId != other.evseId) return false
        if (supportTnmCard != other.supportTnmCard) return false
        if (supportStartStop != other.supportStartStop) return false
        if (status != other.status) return false
        if (connectors != other.connectors) return false

        return true
    }

    /**
     * Folds the same five properties with the usual multiply-by-31 step, so equal instances get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = evseId.hashCode()
        result = 31 * result + supportTnmCard.hashCode()
        result = 31 * result + supportStartStop.hashCode()
        result = 31 * result + status
        result = 31 * result + connectors.hashCode()
        return result
    }

    override fun toString(): String {
        return "Evse(evseId='$evseId', supportTnmCard=$supportTnmCard, supportStartStop=$supportStartStop, status=$status, connectors=$connectors)"
    }
}
