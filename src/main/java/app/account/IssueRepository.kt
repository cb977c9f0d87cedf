package app.account

import app.time.duration.Email

interface IssueRepository {
    /**
     * submitIssue returns v1.c.b; fetchIssue takes the same arguments but yields an IssueResult.
     */
    fun submitIssue(email: Email, text: String): v1.c.b
    fun fetchIssue(email: Email, text: String): v1.c.x<IssueResult>

    sealed class IssueResult {
        object IssueDone : IssueResult()
        object IssuePending : IssueResult()
        object IssueError : IssueResult()
    }
}
