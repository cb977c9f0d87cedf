/*
 * Result of a request: Ok, or Failure with an optional error code; Failures compare by that code,
 * and two null codes are equal.
 */
package app.charging.session

sealed class Response {

    object Ok : Response()

    class Failure(val errorCode: String?) : Response() {
        override fun equals(other: Any?) = this === other || (
                other is Failure && errorCode == other.errorCode
                )

        override fun hashCode(): Int = errorCode?.hashCode() ?: 0

        override fun toString(): String {
            return "Error(errorCode=$errorCode)"
        }
    }
}
