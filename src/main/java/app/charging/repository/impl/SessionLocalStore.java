/*
 * Keeps settled sessions in memory only, in a static map keyed by session id. Saving goes through
 * SessionSaveAction, which puts the session into the map when the Completable is subscribed.
 * Observing goes through SessionLoadSubscriber, which reads the map once per subscription, so
 * saves made later are not pushed to existing observers.
 */
package app.charging.repository.impl;

import app.charging.repository.ChargerInfoStore;
import app.charging.session.SettledSession;
import app.optional.Optional;
import app.time.duration.SessionId;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SessionLocalStore implements ChargerInfoStore {
    @Override
    public Observable<Optional<SettledSession>> observeChargerDetails(SessionId id) {
        SessionLoadSubscriber subscriber = new SessionLoadSubscriber<>(id);
        ObservableCreate observable = new ObservableCreate<>(subscriber);
        return observable;
    }

    @Override
    public Completable saveChargerDetails(SettledSession session) {
        SessionSaveAction action = new SessionSaveAction(session);
        CompletableFromAction completable = new CompletableFromAction(action);
        return completable;
    }

    public static final SessionLocalStore INSTANCE = new SessionLocalStore();

    /**
     * Insertion-ordered; saving a session whose id is already present replaces the stored entry.
     */
    public static final Map<SessionId, SettledSession> sessions = new LinkedHashMap<>();
}
