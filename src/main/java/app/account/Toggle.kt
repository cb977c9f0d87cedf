/*
 * A two-state switch value whose only cases are the singletons On and Off.
 */
package app.account

sealed class Toggle {

    object On : Toggle()
    object Off : Toggle()

}
