/*
 * Closed set of divider kinds with a padding value; NoDivider and NoPadding share single
 * instances, while Inset carries its own padding.
 */
package app.ui.sections

sealed class Divider2(@JvmField val padding: Int = 0) {
    class NoDivider : Divider2() {
        companion object {
            @JvmField
            val Instance = NoDivider()
        }
    }

    class NoPadding : Divider2() {
        companion object {
            @JvmField
            val Instance = NoPadding()
        }
    }

    class Inset(padding: Int = 0) : Divider2(padding)
}
