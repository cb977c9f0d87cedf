/*
 * Optional text: Nothing for none, or a Literal holding the string.
 */
package app.charging.session

sealed class TextOptional {
    object Nothing : TextOptional()
    data class Literal(@JvmField val text: String) : TextOptional() {
        @JvmField val value: String = text
    }
}
