/*
 * Two-state progress flag, idle or running, with no attached data.
 */
package app.common.state

sealed class Progress {
    object ProgressIdle : Progress()
    object ProgressRunning : Progress()
}
