/*
 * Drives CurrentSessionImpl with a PublishSubject for the tracked session and two counting
 * completables that never finish. A second subscriber added after the first emission must receive
 * the replayed session, while each completable's action runs only once, which shows the
 * subscribers share one upstream. The guard records every id it is handed. A completable that
 * fails must end the stream with its error.
 */
package app.account;

import static org.junit.Assert.assertEquals;

import app.charging.session.ChargingSession;
import app.guard.SubscriptionGuard;
import app.optional.Optional;
import app.time.duration.SessionId;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The current session stream: the tracked session merged with the two tracking completables,
 * shared between subscribers and replaying the latest session.
 */
public class CurrentSessionImplTest {
    private final List<String> guarded = new ArrayList<>();
    /**
     * Records each id and ignores the disposable, so a test can count and inspect what was
     * registered.
     */
    private final SubscriptionGuard guard = id -> disposable -> guarded.add(id);

    @Test
    public void completablesRunOnceWhileSubscribersShareTheStream() {
        PublishSubject<Optional<ChargingSession>> tracked = PublishSubject.create();
        int[] runs = new int[2];
        // fromAction bumps the counter on each subscription, and andThen(never) keeps the
        // completable running, so a count above 1 would mean the completable was subscribed a
        // second time.
        Completable notTracked = Completable.fromAction(() -> runs[0]++).andThen(Completable.never());
        Completable currentId = Completable.fromAction(() -> runs[1]++).andThen(Completable.never());
        CurrentSession current = new CurrentSessionImpl(tracked, notTracked, currentId, guard);

        TestObserver<Optional<ChargingSession>> first = current.stream().test();
        ChargingSession session = new ChargingSession(new SessionId("s"), Observable.never(),
                Single.never(), Single.never(), Single.never());
        tracked.onNext(new Optional.Some<>(session));
        // Subscribing only after the emission tests replay: without it, a PublishSubject gives a
        // late observer nothing.
        TestObserver<Optional<ChargingSession>> late = current.stream().test();

        assertEquals(1, runs[0]);
        assertEquals(1, runs[1]);
        first.assertValueCount(1);
        late.assertValueCount(1);
        assertEquals(session, ((Optional.Some<ChargingSession>) late.values().get(0)).value);
        // Across both subscribers, exactly two ids reach the guard, and the first one is the class
        // name.
        assertEquals(2, guarded.size());
        assertEquals("CurrentSessionImpl", guarded.get(0));
    }

    @Test
    public void aFailingCompletableEndsTheStream() {
        PublishSubject<Optional<ChargingSession>> tracked = PublishSubject.create();
        IllegalStateException failure = new IllegalStateException("tracking failed");
        // Completable.error fails as soon as it is subscribed, so the stream errors before tracked
        // emits anything.
        CurrentSession current = new CurrentSessionImpl(tracked, Completable.error(failure), Completable.never(), guard);

        current.stream().test().assertError(failure);
    }
}
