/*
 * Groups the outcome types of the token sync as sealed hierarchies, so Kotlin when expressions
 * over them can be exhaustive without an else branch.
 */
package app.repository

/**
 * The states of syncing the charge tokens with the home charger, and the answers of the reads and
 * writes that the sync sends to it.
 */
object ChargeTokenSync {

    /**
     * Its only direct subtype is ChargeTokenSyncResult, so every sync state is either a success
     * carrying RF ids or the single failed object.
     */
    sealed class ChargeTokenSyncState {

        /** A finished sync: the RF ids that the charger now holds, or a failure. */
        sealed class ChargeTokenSyncResult : ChargeTokenSyncState() {
            data class ChargeTokenSyncSuccess(@JvmField val rfIds: List<app.common.state.RfId>) : ChargeTokenSyncResult()
            object ChargeTokenSyncFailed : ChargeTokenSyncResult()
        }
    }

    sealed class RequestResult {

        /** A read of the charger's token list. */
        sealed class ResultGroup : RequestResult() {
            object ResultSuccess : ResultGroup()
            object ResultFailure : ResultGroup()
        }

        /** A write to the charger's token list. */
        sealed class WriteResultGroup : RequestResult() {
            object Success : WriteResultGroup()

            /**
             * Write failures are four distinct singletons under Failed, so a caller can match all
             * of them with is Failed or handle each kind separately.
             */
            sealed class Failed : WriteResultGroup() {
                object Rejected : Failed()
                object Conflict : Failed()
                object Expired : Failed()
                object Offline : Failed()
            }
        }
    }
}
