/*
 * Declares a wizard invoked like a function that streams steps, each a Stage: start, or a middle
 * stage that is early or late.
 */
package app.chargepoint.usecase

import io.reactivex.Observable

interface Wizard {
    operator fun invoke(): Observable<WizardStep>

    sealed class WizardStep() {
        sealed class Stage() : WizardStep() {
            object Start : Stage()
            sealed class Middle() : Stage() {
                object Early : Middle()
                object Late : Middle()
            }
        }
    }
}
