/*
 * Nine Throwable singleton reasons, Busy through Invalid; an exhaustive when over Reason must
 * cover each of them or add an else branch.
 */
package app.error

sealed class Reason : Throwable() {
    object Busy : Reason()
    object Missing : Reason()
    object Denied : Reason()
    object Expired : Reason()
    object Cancelled : Reason()
    object Unsupported : Reason()
    object Closed : Reason()
    object Offline : Reason()
    object Invalid : Reason()
}
