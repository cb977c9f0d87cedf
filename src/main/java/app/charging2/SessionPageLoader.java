/*
 * Loads session history page by page as one Observable of outcomes. Each step first emits the
 * sessions gathered so far, then fetches one page for the filter. An empty page finishes the
 * chain, and a non-empty page is appended before the step recurses for the next page once the
 * sessions stream passes a PageRequest filter. On a connectivity problem it emits a failure and
 * retries the same page after the sessions stream emits. The accumulated list is passed as an
 * argument and is never mutated; each step builds a new one.
 */
package app.charging2;

import app.error.ErrorType;
import app.charging.session.LanleViaResult;
import app.charging.session.Result;
import app.charging.session.SettledSession;
import app.charging.model.SessionsOutcome;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionPageLoader extends Lambda<Observable<SessionsOutcome>>
        implements Function2<Integer, List<? extends SettledSession>, Observable<SessionsOutcome>> {
    public final SessionHistoryFunction parent;
    public final LanleViaResult.Present filter;

    public final Observable<SessionsOutcome> loadHistory(int page, List<SettledSession> sessions) {
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        // firstOrError takes exactly one answer per page. The whole result is prefixed with the
        // current state: Ended when the list is empty, otherwise Success with the list.
        Observable d0 = this.parent.parent.getSessionHistory.sessionHistory(this.filter, page).firstOrError().toObservable().flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                Result result = (Result) value;
                Intrinsics.checkNotNullParameter(result, "result");
                Observable completedSessionsStream;
                if (result instanceof Result.Some) {
                    Result.Some some = (Result.Some) result;
                    if (((List) some.value).isEmpty()) {
                        // An empty page ends the chain: Stopped if nothing was ever loaded,
                        // otherwise Partial with what was gathered.
                        SessionsOutcome partialResult = sessions.isEmpty() ? SessionsOutcome.Terminal.Stopped.INSTANCE
                                : new SessionsOutcome.SessionsResult.Partial(sessions);
                        completedSessionsStream = Observable.just(partialResult);
                    } else {
                        // Append the new page and keep loading the next one once the last page is ready
                        List updatedList = CollectionsKt.plus(sessions, (Iterable) some.value);
                        // The next page is requested only after the first sessions value that
                        // passes the PageRequest built from the accumulated list; that value
                        // itself is discarded.
                        Single lastPage = SessionPageLoader.this.parent.sessions.filter(new PageRequest<>(updatedList)).firstOrError();
                        Observable endOfLastPageStream = lastPage.ignoreElement()
                                .andThen(SessionPageLoader.this.loadHistory(page + 1, updatedList));
                        Intrinsics.checkNotNullExpressionValue(endOfLastPageStream, "endOfLastPageStream\n    \u2026number + 1, updatedList))");
                        // Example: if page 1 returns 10 sessions, Partial with those 10 is
                        // emitted. Once the gate opens, page 2 first emits Success with the same
                        // 10 and, if it is empty, ends with Partial of those 10.
                        completedSessionsStream = Observable.fromArray(new SessionsOutcome[]{new SessionsOutcome.SessionsResult.Partial(updatedList)})
                                .concatWith(endOfLastPageStream);
                    }
                } else if (result instanceof Result.ConnectivityProblem) {
                    // Retries the same page with the same list after the next sessions value.
                    // Before waiting, it emits a terminal ConnectivityProblem when nothing is
                    // loaded yet, otherwise SessionsFailure, which keeps the loaded sessions.
                    Single sessionsSource = SessionPageLoader.this.parent.sessions.firstOrError();
                    completedSessionsStream = sessionsSource.ignoreElement().andThen(SessionPageLoader.this.loadHistory(page, sessions))
                            .startWith(sessions.isEmpty() ? new SessionsOutcome.Terminal.ConnectivityProblem(((Result.ConnectivityProblem) result).getReason())
                            : new SessionsOutcome.SessionsResult.SessionsFailure(sessions, ((Result.ConnectivityProblem) result).getReason()));
                } else {
                    if (!(result instanceof Result.Unavailable)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Unavailable ends the chain with an UNKNOWN connectivity problem, regardless
                    // of any sessions already loaded.
                    SessionsOutcome.Terminal.ConnectivityProblem failed = new SessionsOutcome.Terminal.ConnectivityProblem(ErrorType.UNKNOWN);
                    completedSessionsStream = Observable.just(failed);
                }
                return completedSessionsStream;
            }
        }, false, Integer.MAX_VALUE).startWith(sessions.isEmpty() ? SessionsOutcome.Terminal.Ended.INSTANCE
                : new SessionsOutcome.SessionsResult.Success(sessions));
        Intrinsics.checkNotNullExpressionValue(d0, "getSessionHistory(filter\u2026  )\n                    )");
        return d0;
    }

    @Override
    public Observable<SessionsOutcome> invoke(Integer page, List<? extends SettledSession> sessions) {
        // Same as loadHistory, for callers that use the two-argument function form; the page
        // number is unboxed first.
        return loadHistory(((Number) page).intValue(), (List) sessions);
    }

    public SessionPageLoader(SessionHistoryFunction parent, LanleViaResult.Present filter) {
        super(2);
        this.parent = parent;
        this.filter = filter;
    }
}
