/*
 * Maps a present card filter to a session history stream. An empty LanleVia list gives a one-item
 * Stopped stream; otherwise a SessionPageLoader built from the parent's SessionHistoryFunction and
 * the filter loads the history.
 */
package app.charging2;

import app.charging.model.SessionsOutcome;
import app.charging.session.LanleViaResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Objects;

public final class SessionHistoryMapper<T, R> implements Function {
    public final HistoryStreamMapper sessionSource;

    @Override
    public Object apply(Object obj) {
        Observable observable;
        // Only LanleViaResult.Present values can be handled; any other value fails the cast with
        // ClassCastException.
        LanleViaResult.Present filter = (LanleViaResult.Present) obj;
        x1.m.b.i.d(filter, "filter");
        if (filter.getLanleVia().isEmpty()) {
            SessionsOutcome.Terminal.Stopped stopped = SessionsOutcome.Terminal.Stopped.INSTANCE;
            observable = Observable.just(stopped);
            x1.m.b.i.c(observable, "Observable.just(SessionH\u2026s as SessionHistoryState)");
        } else {
            SessionHistoryFunction sessionHistoryFunction = this.sessionSource.mapper;
            Objects.requireNonNull(sessionHistoryFunction);
            x1.m.b.i.d(filter, "filter");
            SessionPageLoader sessionPageLoader = new SessionPageLoader(sessionHistoryFunction, filter);
            // Loading starts with the value 1 and an empty list.
            observable = sessionPageLoader.loadHistory(1, kotlin.collections.CollectionsKt.emptyList());
        }
        return observable;
    }

    public SessionHistoryMapper(HistoryStreamMapper historyStreamMapper) {
        this.sessionSource = historyStreamMapper;
    }
}
