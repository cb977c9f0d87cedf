/*
 * When subscribed, looks up one session id in SessionLocalStore's static map and emits
 * Some(session) or None. It emits a single value and never calls onComplete, so the resulting
 * observable stays open after the lookup.
 */
package app.charging.repository.impl;

import app.charging.session.SettledSession;
import app.optional.Optional;
import app.time.duration.SessionId;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SessionLoadSubscriber<T> implements ObservableOnSubscribe {
    public final SessionId sessionId;

    @Override
    public final void subscribe(ObservableEmitter it) {
        SessionLocalStore store = SessionLocalStore.INSTANCE;
        SettledSession session = SessionLocalStore.sessions.get(sessionId);
        Optional result;
        if (session != null) {
            result = new Optional.Some<>(session);
        } else {
            result = Optional.None.INSTANCE;
        }

        it.onNext(result);
    }

    public SessionLoadSubscriber(SessionId sessionId) {
        this.sessionId = sessionId;
    }
}
