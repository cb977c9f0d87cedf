package app.session;

import app.account.IssueRepository;
import app.error.GenericException;

/**
 * A GenericException maps to IssueDone, and any other throwable maps to IssueError.
 */
public final class LoginErrorMapper<T, R> implements v1.c.h0.k {
    public static final LoginErrorMapper INSTANCE = new LoginErrorMapper<>();

    @Override
    public Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        x1.m.b.i.d(throwable, "it");
        return throwable instanceof GenericException ? IssueRepository.IssueResult.IssueDone.INSTANCE : IssueRepository.IssueResult.IssueError.INSTANCE;
    }
}
