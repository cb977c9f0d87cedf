package app.account

import app.time.duration.Email

interface IssueRepository {
    /**
     * submitIssue returns a Completable; fetchIssue takes the same arguments but yields an IssueResult.
     */
    fun submitIssue(email: Email, text: String): io.reactivex.Completable
    fun fetchIssue(email: Email, text: String): io.reactivex.Single<IssueResult>

    sealed class IssueResult {
        object IssueDone : IssueResult()
        object IssuePending : IssueResult()
        object IssueError : IssueResult()
    }
}
