/*
 * Declares saving an RfId under a TokenName, answered once as saved or as failed with its
 * Throwable.
 */
package app.chargepoint.usecase

import app.common.state.RfId
import app.common.state.TokenName
import io.reactivex.Single

interface Saver {
    fun save(rfId: RfId, tokenName: TokenName): Single<SaveResult>

    sealed class SaveResult() {
        object Saved : SaveResult()
        data class Failed(val error: Throwable) : SaveResult()
    }
}
