/*
 * Feeds SessionTrackingCompletable a BehaviorSubject holding the tracked session and two
 * PublishSubjects of pushed and pulled ids, and collects each StartTracking command it hands to
 * its callback. Each test subscribes first, then sets the tracked session, then emits ids, and
 * finally checks the collected commands in order.
 */
package app.session;

import static org.junit.Assert.assertEquals;

import app.charging.session.ChargingSession;
import app.charging.session.TrackingCommand;
import app.optional.Optional;
import app.time.duration.Instant;
import app.time.duration.SessionId;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Pushed and pulled session ids are merged into start-tracking commands, but only while no
 * tracked session is idle or running.
 */
public class SessionTrackingCompletableTest {
    /**
     * A BehaviorSubject holds the current tracked session as its latest value; tests emit None or
     * Some after subscribing.
     */
    private final BehaviorSubject<Optional<ChargingSession>> tracked = BehaviorSubject.create();
    private final PublishSubject<SessionId> pushed = PublishSubject.create();
    private final PublishSubject<SessionId> pulled = PublishSubject.create();
    private final List<TrackingCommand.StartTracking> started = new ArrayList<>();

    private void subscribe() {
        new SessionTrackingCompletable(tracked, pushed, pulled, started::add).invoke().test();
    }

    private static ChargingSession session(String id, BehaviorSubject<ChargingSession.Status> status) {
        // Only the id and the status subject matter here; the three Single.never() arguments never
        // emit.
        return new ChargingSession(new SessionId(id), status, Single.never(), Single.never(), Single.never());
    }

    @Test
    public void withoutTrackedSessionPushedAndPulledIdsBothStartTracking() {
        subscribe();
        // A raw cast is needed because the None singleton's own type does not fit
        // Optional<ChargingSession>.
        tracked.onNext((Optional) Optional.None.INSTANCE);

        pushed.onNext(new SessionId("p"));
        pulled.onNext(new SessionId("q"));

        assertEquals(Arrays.asList(new TrackingCommand.StartTracking(new SessionId("p")),
                new TrackingCommand.StartTracking(new SessionId("q"))), started);
    }

    @Test
    public void idsAreIgnoredWhileTheTrackedSessionIsIdleOrActiveAndHeardAgainWhenItEnds() {
        BehaviorSubject<ChargingSession.Status> status = BehaviorSubject.createDefault(
                (ChargingSession.Status) ChargingSession.Status.Idle.INSTANCE);
        subscribe();
        tracked.onNext(new Optional.Some<>(session("s", status)));

        // The tracked session is Idle, so this push starts nothing.
        pushed.onNext(new SessionId("p"));
        assertEquals(0, started.size());

        // Moving the tracked session to Completed reopens the gate, and the next pulled id starts
        // tracking. The earlier push for "p" stays dropped and is not replayed.
        status.onNext(new ChargingSession.Status.Completed(new Instant(1), new Instant(2)));
        pulled.onNext(new SessionId("q"));
        assertEquals(Arrays.asList(new TrackingCommand.StartTracking(new SessionId("q"))), started);
    }
}
