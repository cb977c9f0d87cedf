/*
 * Outcome of a process that succeeded, was cancelled, or failed.
 */
package app.business.details

sealed class ProcessResult {

    object Succeeded : ProcessResult()
    object Cancelled : ProcessResult()
    object Failed : ProcessResult()

}
