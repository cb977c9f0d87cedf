/*
 * Runs, as a Completable, a subscription to the pushed session ids that match the current session
 * id. Each new session id switches to a fresh filtered subscription through PushedSessionSwitch,
 * which reaches this object's pushed stream through its parent field.
 */
package app.session;

import app.time.duration.SessionId;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;

/**
 * Switches each session id to the matching pushed session ids and ignores the elements.
 */
public final class SessionIdCompletable implements Function0<Completable> {
    public final Observable<SessionId> sessionIdStream;
    public final Observable<SessionId> pushedSessionIdStream;
    public final Consumer<SessionId> pull;

    public SessionIdCompletable(Observable<SessionId> sessionIdStream, Observable<SessionId> pushedSessionIdStream,
            Consumer<SessionId> pull) {
        this.sessionIdStream = sessionIdStream;
        this.pushedSessionIdStream = pushedSessionIdStream;
        this.pull = pull;
    }

    @Override
    public Completable invoke() {
        Observable observable = sessionIdStream.switchMap(new PushedSessionSwitch<>(this));
        // Elements are dropped. The Completable completes once both the session id stream and the
        // latest inner stream complete, and it fails on the first error.
        return observable.ignoreElements();
    }
}
