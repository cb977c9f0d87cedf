/*
 * Charge point state with two data-free cases, Unknown and None, and a Detailed case carrying
 * location, operator, EVSEs, opening hours and an update time in milliseconds.
 */
package app.charging.session

sealed class ChargePointState {

    object Unknown : ChargePointState()

    object None : ChargePointState()

    /**
     * Detailed keeps the default identity equals and hashCode, so two instances built from the
     * same values are not equal.
     */
    class Detailed(
        @JvmField val uid: Long,
        @JvmField val coordinates: Coordinate,
        @JvmField val address: String,
        @JvmField val operatorName: String,
        @JvmField val externalId: String,
        val info: String,
        val evses: List<Evse>,
        val openingHours: List<OpeningHours>,
        @JvmField val updatedMillis: Long
    ) : ChargePointState() {
        // Whether the charge point is run by the app's own operator
        fun isOwnOperator() =
            operatorName == "Example Charging" || operatorName == "ExampleCharging"

        /**
         * The text is labelled Present even though the class is Detailed.
         */
        override fun toString(): String {
            return "Present(uid=$uid, coordinates=$coordinates, address='$address', " +
                    "operatorName='$operatorName', externalId='$externalId', info='$info', " +
                    "evses=$evses, openingHours=$openingHours, " +
                    "updatedMillis=$updatedMillis)"
        }
    }
}
