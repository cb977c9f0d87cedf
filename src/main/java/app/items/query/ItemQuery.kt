/*
 * observe takes a localSupplied flag and streams ItemsResult values: loading, failure, or Success
 * holding the list of Session values.
 */
package app.items.query

import app.common.state.Session
import io.reactivex.Observable

interface ItemQuery {
    fun observe(localSupplied: Boolean): Observable<ItemsResult>

    sealed class ItemsResult {
        object ItemsLoading : ItemsResult()
        data class Success(val list: List<Session>) : ItemsResult()
        object ItemsFailure : ItemsResult()
    }
}
