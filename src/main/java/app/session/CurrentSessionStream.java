/*
 * Exposes the current session as a plain stream of SessionId values. SessionPresentPredicate
 * filters the repository's Optional stream first, so None emissions are dropped. Only then does
 * SessionValueMapper unwrap each Some, and the order matters because the mapper casts to Some and
 * would fail on a None.
 */
package app.session;

import app.domain.subscription.CurrentSessionRepository;
import app.time.duration.SessionId;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import x1.m.b.i;

public final class CurrentSessionStream implements Function0<Observable<SessionId>> {
    public final CurrentSessionRepository currentSessionRepository;

    public CurrentSessionStream(CurrentSessionRepository currentSessionRepository) {
        i.d(currentSessionRepository, "currentSessionRepository");
        this.currentSessionRepository = currentSessionRepository;
    }

    @Override
    public Observable<SessionId> invoke() {
        Observable<SessionId> observable = this.currentSessionRepository.observeCurrentSession().filter(SessionPresentPredicate.INSTANCE).map(SessionValueMapper.INSTANCE);
        i.c(observable, "currentSessionRepository\u2026as Optional.Some).value }");
        return observable;
    }
}
