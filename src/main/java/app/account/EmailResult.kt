package app.account

import app.time.duration.Email

/**
 * Only EmailSuccess carries an Email; the other five cases carry no data.
 */
sealed class EmailResult {
    data class EmailSuccess(@JvmField val email: Email) : EmailResult()
    object EmailNotFound : EmailResult()
    object EmailInvalid : EmailResult()
    object EmailUnknown : EmailResult()
    object EmailTaken : EmailResult()
    object EmailChecking : EmailResult()
}
