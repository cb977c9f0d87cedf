/*
 * Three failure kinds for a network call: offline, timeout or server error.
 */
package app.charging.session

sealed class Connectivity {
    object Offline : Connectivity()

    object Timeout : Connectivity()

    object ServerError : Connectivity()
}
