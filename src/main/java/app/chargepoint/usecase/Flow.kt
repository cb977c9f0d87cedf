/*
 * Declares a flow, invoked like a function, that streams FlowState values forming a tree of
 * running states (begun, paused, stopped) and keyed states.
 */
package app.chargepoint.usecase

import io.reactivex.Observable

interface Flow {
    operator fun invoke(): Observable<FlowState>

    sealed class FlowState {
        sealed class Running : FlowState() {
            object Begun : Running()

            /**
             * Resumed is the only member of Paused, so matching on Paused matches Resumed alone.
             */
            sealed class Paused : Running() {
                object Resumed : Paused()
            }

            sealed class Stopped : Running() {

                sealed class Finishing : Stopped() {
                    object Succeeded : Finishing()
                    object Abandoned : Finishing()
                }

                object Halted : Stopped()
            }

        }

        sealed class Keyed : FlowState() {
            object Known : Keyed()
            /**
             * Unlike the other states, this one carries a string value.
             */
            data class UnknownValue(val value: String) : Keyed()
        }
    }
}
