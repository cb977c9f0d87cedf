/*
 * Defines a flat set of presenter states for a firmware update, from idle and preparing through
 * progress to finished, failed or cancelled.
 */
package app.firmware.update

class RootPresenter (
    private val firmwareUpdate: FirmwareUpdate
) {
    sealed class State2 {
        object Failed : State2()
        object Preparing : State2()
        object Idle : State2()
        object Cancelled : State2()

        data class Progress(val percentage: Int, val secondsLeft: Int) : State2()

        object Finished : State2()
    }

}
