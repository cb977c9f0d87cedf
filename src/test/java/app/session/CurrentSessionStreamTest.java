/*
 * Connects CurrentSessionStream to a CurrentSessionRepository over an in-memory SessionRepository,
 * then feeds events through repository.update and watches the ids the stream emits. MemoryStore
 * holds a single nullable id that saveSession and clearSession overwrite, so each test can check
 * what the repository persisted.
 */
package app.session;

import static org.junit.Assert.assertEquals;

import app.charging.repository.SessionRepository;
import app.domain.subscription.CurrentSessionRepository;
import app.optional.Optional;
import app.time.duration.SessionId;
import com.app.domain.model.CurrentSessionIdEvent;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;

import org.junit.Test;

/**
 * The stream of the followed session: only present ids, the stored one first, then each update.
 */
public class CurrentSessionStreamTest {

    static final class MemoryStore implements SessionRepository {
        SessionId stored;

        MemoryStore(SessionId stored) {
            this.stored = stored;
        }

        @Override
        public void clearSession() {
            stored = null;
        }

        @Override
        public void saveSession(SessionId sessionId) {
            stored = sessionId;
        }

        @Override
        public Optional<SessionId> observeSession() {
            // Reads the field at call time, so the repository sees whatever id is stored when it
            // asks.
            return stored == null ? Optional.None.INSTANCE : new Optional.Some<>(stored);
        }
    }

    @Test
    public void noStoredSessionEmitsNothingUntilTrackingStarts() {
        MemoryStore store = new MemoryStore(null);
        CurrentSessionRepository repository = new CurrentSessionRepository(store);
        // Subscribed before any update, so the test observer records every emission from the
        // start.
        TestObserver<SessionId> ids = new CurrentSessionStream(repository).invoke().test();

        ids.assertNoValues();
        // blockingAwait makes the update, including the save into the store, finish before the
        // checks.
        repository.update(new CurrentSessionIdEvent.Updated(new SessionId("s1"))).blockingAwait();

        ids.assertValues(new SessionId("s1"));
        assertEquals(new SessionId("s1"), store.stored);
    }

    @Test
    public void storedSessionComesFirstAndUnchangedEventsAddNothing() {
        CurrentSessionRepository repository = new CurrentSessionRepository(new MemoryStore(new SessionId("old")));
        TestObserver<SessionId> ids = new CurrentSessionStream(repository).invoke().test();

        repository.update(CurrentSessionIdEvent.Unchanged.INSTANCE).blockingAwait();
        repository.update(new CurrentSessionIdEvent.Updated(new SessionId("new"))).blockingAwait();
        repository.update(new CurrentSessionIdEvent.Updated(new SessionId("new"))).blockingAwait();

        // Only changes reach subscribers: Unchanged adds nothing and the repeated "new" is
        // dropped, leaving exactly old then new.
        assertEquals(Arrays.asList(new SessionId("old"), new SessionId("new")), ids.values());
    }
}
