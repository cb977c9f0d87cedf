/*
 * Defines payment events as a sealed tree: an initial base event and terminal events, either
 * dormant or one of five finished kinds.
 */
package app.chargepoint.usecase

sealed class PaymentEvent {
    sealed class Base : PaymentEvent() {
        object Initial : Base()
    }

    sealed class Terminal : PaymentEvent() {
        object Dormant : Terminal()

        sealed class Finished : Terminal() {
            object Completed : Finished()
            object Aborted : Finished()
            object Expired : Finished()
            object Blocked : Finished()
            object Cancelled : Finished()
        }
    }

}
