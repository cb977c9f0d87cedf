package app.optional

sealed class Optional<out T> {
    class Some<T>(val value: T) : Optional<T>() {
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

fun <T> Optional<T>.toNullable(): T? {
    return when (this) {
        is Optional.None -> null
        is Optional.Some -> value
    }
}
