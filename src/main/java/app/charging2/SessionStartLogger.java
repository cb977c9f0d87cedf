/*
 * Writes a debug log line with the start session result and error, but only when the presenter's
 * debug flag is set.
 */
package app.charging2;

import app.charging.session.Result;
import io.reactivex.functions.BiConsumer;

public final class SessionStartLogger<T1, T2> implements BiConsumer {
    public final StartSessionMapper owner;

    public SessionStartLogger(StartSessionMapper startSessionMapper) {
        this.owner = startSessionMapper;
    }

    @Override
    public void accept(Object o, Object o1) {
        Result result = (Result) o;
        Throwable th = (Throwable) o1;
        StartSessionPresenter startSessionPresenter = this.owner.presenter;
        if (startSessionPresenter.debug) {
            // A null result or error shows up as "null" in the message.
            startSessionPresenter.logger.d(startSessionPresenter.tag, "start session success=" + result + " error=" + th);
        }
    }
}
