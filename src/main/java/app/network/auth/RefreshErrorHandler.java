/*
 * Error side effect for the refresh call in TokenManager: it logs the failure when debugging is
 * on, and runs the owner's delete action on an HTTP 400.
 */
package app.network.auth;

import io.reactivex.functions.Consumer;
import retrofit2.HttpException;

import x1.m.b.i;

public final class RefreshErrorHandler<T> implements Consumer {
    public final TokenManager owner;

    public RefreshErrorHandler(TokenManager tokenManager) {
        this.owner = tokenManager;
    }

    /**
     * As a doOnError handler it does not stop the error, so the refresh Single still fails
     * afterwards.
     */
    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        // The flag is read from StrictFlags once, when the owner is built.
        if (this.owner.debugEnabled) {
            this.owner.logger.errorWithThrowable(this.owner.tag, "refreshToken doOnError " + th, th);
        }
        i.c(th, "error");
        // An HTTP 400 on refresh runs the delete action.
        if (th instanceof HttpException && ((HttpException) th).code() == 400) {
            v1.c.n0.a.d(this.owner.deleteAction.invoke(), null, null, 3);
        }
    }
}
