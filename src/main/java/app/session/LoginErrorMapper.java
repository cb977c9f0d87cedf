/*
 * Maps a login error to an IssueResult for onErrorReturn. A GenericException becomes IssueDone and
 * any other Throwable becomes IssueError. The class holds no state, so INSTANCE is shared.
 */
package app.session;

import app.account.IssueRepository;
import app.error.GenericException;
import io.reactivex.functions.Function;

public final class LoginErrorMapper<T, R> implements Function {
    public static final LoginErrorMapper INSTANCE = new LoginErrorMapper<>();

    @Override
    public Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        x1.m.b.i.d(throwable, "it");
        return throwable instanceof GenericException ? IssueRepository.IssueResult.IssueDone.INSTANCE : IssueRepository.IssueResult.IssueError.INSTANCE;
    }
}
