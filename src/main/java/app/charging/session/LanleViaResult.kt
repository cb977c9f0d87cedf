/*
 * Holds either no result (Absent) or a Present result with a list of charger states, an optional
 * access type and an optional start window given by startedAfter and startedBefore; Present
 * compares and hashes over all four properties.
 */
package app.charging.session

import app.time.duration.Instant

sealed class LanleViaResult {
    object Absent : LanleViaResult()

    class Present(
        val lanleVia: List<ChargerState.Present>,
        var access: SettledSession.AccessType? = null,
        val startedAfter: Instant? = null,
        val startedBefore: Instant? = null
    ) : LanleViaResult() {
        override fun equals(other: Any?) =
            this === other ||
                (other is Present &&
                    lanleVia == other.lanleVia &&
                    access == other.access &&
                    startedAfter == other.startedAfter &&
                    startedBefore == other.startedBefore)

        override fun hashCode(): Int {
            var result = lanleVia.hashCode()
            // access is the only var, so the hash follows its current value; null properties hash
            // to 0 through Kotlin's nullable hashCode.
            result = 31 * result + access.hashCode()
            result = 31 * result + startedAfter.hashCode()
            result = 31 * result + startedBefore.hashCode()
            return result
        }

        override fun toString() =
            "Present(lanleVia=$lanleVia, access=$access, " +
                "startedAfter=$startedAfter, startedBefore=$startedBefore)"
    }
}
