/*
 * Describes an option that is either Disabled, with no value, or Enabled with a checked flag;
 * Enabled compares by that flag and hashes true to 1 and false to 0.
 */
package app.charging.session

sealed class CheckState {
    object Disabled : CheckState()

    class Enabled(@JvmField val checked: Boolean) : CheckState() {
        override fun equals(other: Any?) =
            this === other ||
                    (other is Enabled &&
                            checked == other.checked)

        override fun hashCode(): Int {
            return if (checked) 1 else 0
        }

        override fun toString() = "Enabled(checked=$checked)"
    }
}
