/*
 * Result of a BIC lookup: not requested, invalid, or found with its code.
 */
package app.charging.session

sealed class BicLookup {

    object NotRequested : BicLookup()

    object Invalid : BicLookup()

    class Found(val bic: String) : BicLookup() {
        /**
         * Found compares by the bic text alone, so two lookups of the same code are equal.
         */
        override fun equals(other: Any?) = this === other || (
                other is Found
                        && bic == other.bic
                )

        override fun hashCode(): Int = bic.hashCode()

        override fun toString(): String {
            return "Success(bic=$bic)"
        }
    }
}
