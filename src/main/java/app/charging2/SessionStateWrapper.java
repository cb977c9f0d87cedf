/*
 * Wraps a start session result, unchanged, in StartSessionPresenter's Response state.
 */
package app.charging2;

import app.charging.session.Result;
import io.reactivex.functions.Function;

public final class SessionStateWrapper<T, R> implements Function {
    public static final SessionStateWrapper INSTANCE = new SessionStateWrapper<>();

    @Override
    public Object apply(Object o) {
        Result result = (Result) o;
        x1.m.b.i.d(result, "it");
        return new StartSessionPresenter.StartSessionState.Response(result);
    }
}
