/*
 * A closed hierarchy of singletons: Ack, or the Outcome branch with its Empty case. Results are
 * compared by identity, and a when over them can be exhaustive.
 */
package common.ble

/**
 * What the home charger answered to a command written over Bluetooth: a plain acknowledgement, or
 * an outcome, empty when the charger sent no value back.
 */
sealed class CommandResult {

    object Ack : CommandResult()

    sealed class Outcome : CommandResult() {
        object Empty : Outcome()
    }
}
