/*
 * Two states only, so an exhaustive when needs just the Disabled and Enabled branches.
 */
package app.charging.session

sealed class FlagState {
    object Disabled : FlagState()
    object Enabled : FlagState()
}
