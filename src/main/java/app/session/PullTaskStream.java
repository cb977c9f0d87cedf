/*
 * Given a session id and an ended flag, builds one Observable that merges two sources. The first
 * is backend status entities filtered by that id, each read for its domain result and switched
 * through a tracking-state mapper. The second is the stream returned by a PullSession for that id.
 */
package app.session;

import app.charging.session.BackendStatusEntity;
import app.time.duration.SessionId;
import io.reactivex.Observable;
import kotlin.reflect.KProperty1;

/**
 * Merges the pulled backend status of a session with the pull task of that session.
 */
public final class PullTaskStream implements TaskStream {
    public final Observable<BackendStatusEntity> pulledStream;
    public final PullAction pull;

    public PullTaskStream(Observable<BackendStatusEntity> pulledStream, PullAction pull) {
        this.pulledStream = pulledStream;
        this.pull = pull;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        SessionId id = (SessionId) o1;
        boolean ended = (Boolean) o2;
        PullSession session = new PullSession(this, id);
        Observable<BackendStatusEntity> observable = pulledStream.filter(new SessionIdFilter<>(id));
        KProperty1 property = DomainResultProperty.INSTANCE;
        Observable observable1 = observable.map(new FunctionAdapter(property)).switchMap(new TrackingStateMapper<>(session, id));
        // pullSession receives the negation of ended: true passes false, and false passes true.
        // merge runs both sources at once, and an error in either ends the result.
        Observable observable2 = Observable.merge(observable1,
                ended ? session.pullSession(false) : session.pullSession(true));
        return observable2;
    }
}
