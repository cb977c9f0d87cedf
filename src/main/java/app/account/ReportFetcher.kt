/*
 * Fetches a report by session id as a Single wrapping a Result of done, loading or error; none of
 * these states carries data.
 */
package app.account

import app.charging.session.Result
import app.time.duration.SessionId

interface ReportFetcher {
    fun fetchReport(itemId: SessionId): io.reactivex.Single<Result<ReportFetchResult>>

    sealed class ReportFetchResult {
        object ReportFetchDone : ReportFetchResult()
        object ReportFetchLoading : ReportFetchResult()
        object ReportFetchError : ReportFetchResult()
    }
}
