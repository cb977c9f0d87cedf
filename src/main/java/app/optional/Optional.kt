/*
 * Models a value that may be absent: Some wraps one value, which may be null when T is nullable,
 * and the single None object stands for absence.
 */
package app.optional

sealed class Optional<out T> {
    class Some<T>(@JvmField val value: T) : Optional<T>() {
        /** The value, for Java callers that read it through a getter. */
        fun getValue(): T = value

        /**
         * Equality is by wrapped value, so two separate Some(1) instances are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            return (other is Some<*>) && (value == other.value)
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "Some(value=$value)"
        }
    }

    object None : Optional<Nothing>() {
        override fun toString(): String {
            return "None"
        }
    }
}

/**
 * Some(null) and None both give null, so callers cannot tell them apart afterwards.
 */
fun <T> Optional<T>.toNullable(): T? {
    return when (this) {
        is Optional.None -> null
        is Optional.Some -> value
    }
}
