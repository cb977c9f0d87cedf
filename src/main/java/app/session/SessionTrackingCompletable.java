/*
 * Builds a Completable that issues StartTracking commands for charging sessions and emits no
 * values of its own. The tracked-session stream is switch-mapped. While a session is tracked, its
 * status stream decides through ActiveSessionSwitch whether to listen for ids; with no session,
 * ids from the merged pushed and pulled streams are used directly. Each id becomes a StartTracking
 * command handed to the startTracking consumer, and the elements are then ignored.
 */
package app.session;

import app.charging.session.ChargingSession;
import app.charging.session.TrackingCommand;
import app.optional.Optional;
import app.time.duration.SessionId;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.jvm.functions.Function0;

public final class SessionTrackingCompletable implements Function0<io.reactivex.Completable> {
    public final Observable<SessionId> pulledActiveSessionIdStream;
    public final Observable<SessionId> pushedSessionIdStream;
    public final io.reactivex.functions.Consumer<TrackingCommand.StartTracking> startTracking;
    public final Observable<Optional<ChargingSession>> trackedSessionStream;

    /**
     * Wraps each incoming session id in a StartTracking command, the only kind of item the chain
     * passes to startTracking.
     */
    public static final class SessionIdToEvent<T, R> implements Function {
        public static final SessionIdToEvent INSTANCE = new SessionIdToEvent();

        public SessionIdToEvent() {
        }

        @Override // io.reactivex.functions.Function
        public Object apply(Object obj) {
            SessionId sessionId = (SessionId)obj;
            x1.m.b.i.d(sessionId, "it");
            return new TrackingCommand.StartTracking(sessionId);
        }
    }

    /**
     * sessionIds is the merged pushed-and-pulled id stream that invoke supplies. A present session
     * makes the mapper switch on that session's status, and an absent one makes it listen to the
     * ids at once.
     */
    public static final class SessionSwitchMapper<T, R> implements Function {
        public final Observable<SessionId> sessionIds;

        public SessionSwitchMapper(Observable observable, Observable observable2) {
            this.sessionIds = observable2;
        }

        @Override // io.reactivex.functions.Function
        public Object apply(Object obj) {
            Observable observable;
            Optional optional = (Optional)obj;
            x1.m.b.i.d(optional, "it");
            if (optional instanceof Optional.Some) {
                // The new ActiveSessionSwitch gets this mapper so it can reach sessionIds, and the
                // inner switchMap swaps streams on each status change. For example, Active
                // followed by Completed moves from emitting nothing to listening for new ids.
                observable = ((ChargingSession)((Optional.Some)optional).value).getStatus().switchMap(new ActiveSessionSwitch(this));
            } else if (optional instanceof Optional.None) {
                observable = this.sessionIds;
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            return observable;
        }
    }

    public SessionTrackingCompletable(Observable<Optional<ChargingSession>> observable, Observable<SessionId> observable2, Observable<SessionId> observable3, io.reactivex.functions.Consumer<TrackingCommand.StartTracking> eVar) {
        x1.m.b.i.d(observable, "trackedSessionStream");
        x1.m.b.i.d(observable2, "pushedSessionIdStream");
        x1.m.b.i.d(observable3, "pulledActiveSessionIdStream");
        x1.m.b.i.d(eVar, "startTracking");
        this.trackedSessionStream = observable;
        this.pushedSessionIdStream = observable2;
        this.pulledActiveSessionIdStream = observable3;
        this.startTracking = eVar;
    }

    @Override
    public io.reactivex.Completable invoke() {
        // The outer switchMap means each new tracked-session value cancels the id stream the
        // previous value had opened. doOnNext runs startTracking before the elements are dropped,
        // so that consumer is the chain's only effect; if it throws, the Completable ends with
        // that error.
        Observable commands = this.trackedSessionStream.switchMap(new SessionSwitchMapper<>(ObservableEmpty.INSTANCE, Observable.merge(this.pushedSessionIdStream, this.pulledActiveSessionIdStream))).map(SessionIdToEvent.INSTANCE).doOnNext(this.startTracking);
        // Completes only when the whole command chain completes, and relays any error from it.
        io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable completable = new io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable<>(commands);
        x1.m.b.i.c(completable, "trackedSessionStream\n   \u2026        .ignoreElements()");
        return completable;
    }
}
