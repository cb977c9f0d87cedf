/*
 * Both cases carry the ChargeCode of the request they answer; as data classes, events of the same
 * case and code compare equal.
 */
package app.charging.callback

import app.charging.ChargeCode

/**
 * What came of a login that a charge screen asked for: the request with the given code is tried
 * again after a login, or given up when the user declined.
 */
sealed class LoginEvent {
    abstract val code: ChargeCode

    data class Retry(override val code: ChargeCode) : LoginEvent()

    data class Cancel(override val code: ChargeCode) : LoginEvent()
}
