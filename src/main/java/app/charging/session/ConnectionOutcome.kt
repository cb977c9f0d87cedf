/*
 * Outcome of a connection attempt: unset, pending, or succeeded with a PaymentId; Success compares
 * and hashes by that id only.
 */
package app.charging.session

sealed class ConnectionOutcome {

    object Unset : ConnectionOutcome()

    object Pending : ConnectionOutcome()

    class Success(val id: PaymentId) : ConnectionOutcome() {

        override fun equals(other: Any?) = this === other || (
                other is Success
                        && id == other.id
                )

        override fun hashCode(): Int = id.hashCode()

        override fun toString(): String {
            return "Success(id=$id)"
        }
    }

}
