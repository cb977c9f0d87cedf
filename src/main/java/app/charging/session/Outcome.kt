/*
 * Reports whether an operation succeeded: Success carries nothing, while Failed carries a debug
 * message and compares, hashes and prints by that message alone.
 */
package app.charging.session

sealed class Outcome {
    object Success : Outcome()
    class Failed(
        val debugErrorMessage: String
    ) : Outcome() {
        override fun equals(other: Any?) =
            this === other ||
                    (other is Failed &&
                            debugErrorMessage == other.debugErrorMessage)

        override fun hashCode(): Int {
            return debugErrorMessage.hashCode()
        }

        override fun toString() = "Failed(debugErrorMessage=$debugErrorMessage)"
    }
}
