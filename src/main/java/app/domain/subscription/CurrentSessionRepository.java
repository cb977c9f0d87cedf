/*
 * Keeps the followed session id in two places: the SessionRepository store and a BehaviorRelay
 * seeded from that store at construction. Each update method takes an event, and only the variant
 * that carries an id goes through save. save writes the store first and then pushes the id to the
 * relay, while every other variant does nothing. Observers receive the relay through
 * distinctUntilChanged.
 */
package app.domain.subscription;

import app.charging.repository.SessionRepository;
import app.charging.session.UpdateOutcome;
import app.optional.Optional;
import app.time.duration.SessionId;
import com.app.domain.model.CurrentSessionIdEvent;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The id of the session being followed: kept in the session store, so it outlives the process,
 * and streamed to observers, who get the stored id first and every change after it.
 */
public class CurrentSessionRepository {
    public final SessionRepository store;
    public final BehaviorRelay<Optional<SessionId>> current;

    public CurrentSessionRepository(SessionRepository store) {
        this.store = store;
        // The store is read only here, so anything written to the store by other code after
        // construction never reaches observers.
        this.current = BehaviorRelay.createDefault(store.observeSession());
    }

    public Observable<Optional<SessionId>> observeCurrentSession() {
        // An id equal to the one just emitted is dropped, so saving the same id twice notifies
        // observers only once. Equality follows Optional and SessionId.
        return current.distinctUntilChanged();
    }

    /**
     * Stores and emits the id of an Updated event; an Unchanged event leaves the current id as it is.
     */
    public Completable update(final CurrentSessionIdEvent event) {
        // Completable.fromAction runs the check when the Completable is subscribed, not when
        // update is called, so nothing is saved without a subscriber.
        return Completable.fromAction(() -> {
            if (event instanceof CurrentSessionIdEvent.Updated) {
                save(((CurrentSessionIdEvent.Updated) event).id);
            }
        });
    }

    /**
     * Follows the same deferred pattern as update: only the Update outcome is saved, and only once
     * the Completable is subscribed.
     */
    public Completable updateCurrentSession(final UpdateOutcome outcome) {
        return Completable.fromAction(() -> {
            if (outcome instanceof UpdateOutcome.Update) {
                save(((UpdateOutcome.Update) outcome).getId());
            }
        });
    }

    private void save(SessionId id) {
        // The store is written before the relay emits, so an observer that reacts to the new id
        // finds it already stored. If the store throws, the Completable ends in error and nothing
        // is emitted.
        store.saveSession(id);
        current.accept(new Optional.Some<>(id));
    }
}
