/*
 * Merges a session observable with two side-effect Completables into one shared stream. The
 * constructor checks its four inputs and stores SessionStreamFunction in sessionStream, so the
 * merged stream is built only when stream() first reads it. Later calls reuse the same instance.
 * As a result, all subscribers share one upstream subscription and see the latest session.
 */
package app.account;

import io.reactivex.Observable;

import app.charging.session.ChargingSession;
import app.guard.SubscriptionGuard;
import app.optional.Optional;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrentSessionImpl implements CurrentSession {
    public final SubscriptionGuard checkThread;
    public final Observable<Optional<ChargingSession>> trackedSession;
    public final io.reactivex.Completable trackNotTrackedSession;
    public final io.reactivex.Completable updateCurrentSessionId;

    /**
     * Holds the single merged stream for this instance; stream() reads it through getValue each
     * time.
     */
    public final Lazy sessionStream;

    @Override
    public Observable<Optional<ChargingSession>> stream() {
        // Every call gets the same shared observable, then hands it with checkThread and the
        // "CurrentSessionImpl" tag to g.d.a.a.a.I and returns that result.
        Observable value = (Observable) this.sessionStream.getValue();
        return g.d.a.a.a.I(this.checkThread, "CurrentSessionImpl", value, "stream.doOnSubscribe(che…ad(\"CurrentSessionImpl\"))");
    }

    // Shared stream of the tracked session, replaying the latest value
    final class SessionStreamFunction extends Lambda implements Function0 {
        SessionStreamFunction() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The Completables emit no items, so converting them only lets their work run and
            // their completion or error join the merge.
            Observable notTracked = trackNotTrackedSession.toObservable();
            Observable currentSessionId = updateCurrentSessionId.toObservable();
            // Merge subscribes to all three sources together, so both Completables start as soon
            // as the shared stream connects. An error from any source ends the stream. Replay(1)
            // keeps the last session value for late subscribers.
            io.reactivex.observables.ConnectableObservable replayed = Observable.merge(trackedSession, notTracked, currentSessionId).replay(1);
            // RefCount connects on the first subscriber and disconnects when the last one leaves,
            // so the upstream work runs once per active period rather than once per subscriber.
            return new io.reactivex.internal.operators.observable.ObservableRefCount<>(replayed);
        }
    }


    public CurrentSessionImpl(Observable<Optional<ChargingSession>> trackedSession, io.reactivex.Completable trackNotTrackedSession, io.reactivex.Completable updateCurrentSessionId, SubscriptionGuard checkThread) {
        x1.m.b.i.d(trackedSession, "trackedSession");
        x1.m.b.i.d(trackNotTrackedSession, "trackNotTrackedSession");
        x1.m.b.i.d(updateCurrentSessionId, "updateCurrentSessionId");
        x1.m.b.i.d(checkThread, "checkThread");
        this.trackedSession = trackedSession;
        this.trackNotTrackedSession = trackNotTrackedSession;
        this.updateCurrentSessionId = updateCurrentSessionId;
        this.checkThread = checkThread;
        this.sessionStream = v1.c.l0.a.A(new SessionStreamFunction());
    }
}
