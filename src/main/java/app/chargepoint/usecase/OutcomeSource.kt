/*
 * Declares a source, invoked like a function, that streams outcomes: ready, unavailable, finished
 * with an added token, skipped, or one of three rejections.
 */
package app.chargepoint.usecase

import app.common.state.ChargeToken
import io.reactivex.Observable

interface OutcomeSource  {
    operator fun invoke(): Observable<Outcome>

    sealed class Outcome {
        object Ready : Outcome()
        object Unavailable : Outcome()

        // Matching on Finished covers TokenAdded alone.
        sealed class Finished : Outcome() {
            data class TokenAdded(val chargeToken: ChargeToken) : Finished()
            // Nested here but extends Outcome directly, not Finished
            object Skipped : Outcome()
        }

        sealed class Rejected : Outcome() {
            object Timeout : Rejected()
            object Aborted : Rejected()
            object Cancelled : Rejected()
        }
    }
}
