/*
 * Optional Serial: Present wraps the value, MaybeSerialAbsent marks its absence.
 */
package app.common.state

sealed class MaybeSerial {
    object MaybeSerialAbsent : MaybeSerial()
    data class Present(val value: Serial) : MaybeSerial()
}
