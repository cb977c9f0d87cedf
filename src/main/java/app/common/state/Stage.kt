/*
 * Two-step stage marker, pending or done, both stateless singleton objects.
 */
package app.common.state

sealed class Stage {
    object StagePending : Stage()
    object StageDone : Stage()
}
