/*
 * Sealed set of three singleton placeholder states: Hidden, Unknown and Empty.
 */
package app.business.details

sealed class Placeholder {
    object Hidden : Placeholder()
    object Unknown : Placeholder()
    object Empty: Placeholder()
}
