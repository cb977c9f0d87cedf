package app.optional

sealed class Required<out T> {
    class Present<T>(@JvmField val value: T) : Required<T>() {
        /** The value, for Java callers that read it through a getter. */
        fun getValue(): T = value

        override fun <Dest> map(func: (T) -> Dest): Required<Dest> = Present(func(value))

        override fun fold(func: (T) -> Any?): Any? = func(value)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            return (other is Present<*>) && (value == other.value)
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "Present(value=$value)"
        }
    }

    object Missing : Required<Nothing>() {
        override fun <Dest> map(func: (Nothing) -> Dest): Required<Dest> = this

        override fun fold(func: (Nothing) -> Any?): Any? = this

        override fun toString(): String {
            return "Missing"
        }
    }

    abstract fun <Dest> map(func: (T) -> Dest): Required<Dest>

    /**
     * Present: [func] applied to the value, its result returned as it is (a Required from a
     * resolving function, so a present value can resolve to Missing); Missing: Missing.
     */
    abstract fun fold(func: (T) -> Any?): Any?
}
