/*
 * Generic result: Some wraps a value, ConnectivityProblem carries an ErrorType, and Unavailable
 * splits into Idle and Fetching.
 */
package app.charging.session

import app.error.ErrorType

/**
 * Because T is declared out, the Nothing-typed cases can stand in as a Result of any T.
 */
sealed class Result<out T> {
    class Some<T>(@JvmField val value: T) : Result<T>() {

        override fun equals(other: Any?) = this === other || (
                other is Some<*>
                        && value == other.value
                )

        /**
         * A null value hashes to 0, consistent with equals, under which two null values are equal.
         */
        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun toString(): String {
            return "Some(value=$value)"
        }

    }

    class ConnectivityProblem(val reason: ErrorType) : Result<Nothing>() {

        override fun equals(other: Any?) = this === other || (
                other is ConnectivityProblem
                        && reason == other.reason
                )

        override fun hashCode(): Int = reason.hashCode()

        override fun toString(): String {
            return "ConnectivityProblem(reason=$reason)"
        }
    }

    sealed class Unavailable : Result<Nothing>() {
        object Idle : Unavailable()
        object Fetching : Unavailable()
    }
}
