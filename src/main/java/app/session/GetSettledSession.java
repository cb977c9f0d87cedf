/*
 * Streams a single settled session by id. observe forwards the SessionId to
 * SessionHistoryRepository.observeSession and returns that stream of Result of Optional, wrapped
 * by OutlineSupport.guardObservable with checkThread. This class adds no mapping of its own, so an
 * absent or loading session shows up only through the repository's Result and Optional values.
 */
package app.session;

import app.account.SettledSessionSource;
import app.charging.session.Result;
import app.charging.session.SettledSession;
import app.repository.SessionHistoryRepository;
import app.time.duration.SessionId;
import app.optional.Optional;
import app.guard.SubscriptionGuard;
import io.reactivex.Observable;
import outline.OutlineSupport;

public final class GetSettledSession implements SettledSessionSource {
    public final SessionHistoryRepository sessionHistoryRepository;
    public final SubscriptionGuard checkThread;

    public GetSettledSession(SessionHistoryRepository sessionHistoryRepository, SubscriptionGuard checkThread) {
        x1.m.b.i.d(sessionHistoryRepository, "sessionHistoryRepository");
        x1.m.b.i.d(checkThread, "checkThread");
        this.sessionHistoryRepository = sessionHistoryRepository;
        this.checkThread = checkThread;
    }

    @Override // app.account.SettledSessionSource
    public Observable<Result<Optional<SettledSession>>> observe(SessionId sessionId) {
        x1.m.b.i.d(sessionId, "id");
        Observable<Result<Optional<SettledSession>>> observable = this.sessionHistoryRepository.observeSession(sessionId);
        return OutlineSupport.guardObservable(this.checkThread, "GetSettledSessionImpl", observable, "sessionHistoryRepository…\"GetSettledSessionImpl\"))");
    }
}
