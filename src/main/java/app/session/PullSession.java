/*
 * Kotlin function object that takes a delayed flag and asks the PullTaskStream's pull function to
 * pull one session, exposing the resulting Completable as an Observable. invoke unboxes the
 * Boolean and calls pullSession, and pullSession$default fills in the flag from a bitmask.
 */
package app.session;

import app.time.duration.SessionId;
import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PullSession extends Lambda<Observable<StatusUpdates.StatusUpdate>> implements Function1<Boolean, Observable<StatusUpdates.StatusUpdate>> {
    public final PullTaskStream repository;
    public final SessionId sessionId;

    public PullSession(PullTaskStream repository, SessionId sessionId) {
        super(1);
        this.repository = repository;
        this.sessionId = sessionId;
    }

    @Override // kotlin.jvm.functions.Function1
    public Observable<StatusUpdates.StatusUpdate> invoke(Boolean delayed) {
        return pullSession(delayed.booleanValue());
    }

    // Bit 0 of the mask means "use the default", which is a delayed pull.
    public static Observable pullSession$default(PullSession pullSession, boolean delayed, int mask) {
        // For example, mask 1 with delayed false still pulls delayed, while mask 0 keeps the
        // passed value.
        if ((mask & 1) != 0) {
            delayed = true;
        }
        return pullSession.pullSession(delayed);
    }

    public final Observable<StatusUpdates.StatusUpdate> pullSession(boolean delayed) {
        // toObservable converts the Completable, so the stream emits no StatusUpdate items, only
        // completion or the pull's error.
        Observable observable = ((io.reactivex.Completable) this.repository.pull.invoke(this.sessionId, delayed)).toObservable();
        x1.m.b.i.c(observable, "pull(id, delayed)\n                .toObservable()");
        return observable;
    }
}
