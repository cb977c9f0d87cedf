/*
 * Active or inactive status; both variants are singleton objects with no data.
 */
package app.charging.session

sealed class StatusBase {
    object Active : StatusBase()
    object Inactive : StatusBase()
}
