/*
 * Models interests as unset or as a valid string array, with value-based equality.
 */
package app.subscription.interest

import java.util.Arrays

sealed class InterestState {
    object UnsetInterest : InterestState()
    data class Valid(val interest: Array<String>) : InterestState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Valid

            // Compares contents element by element; the data class default would compare array
            // references.
            if (!Arrays.equals(interest, other.interest)) return false

            return true
        }

        override fun hashCode(): Int {
            return Arrays.hashCode(interest)
        }
    }
}
