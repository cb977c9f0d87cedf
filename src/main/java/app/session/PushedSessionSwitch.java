/*
 * Used by the switchMap in SessionIdCompletable. For a session id, it subscribes to the parent's
 * pushed id stream filtered for that id and hands each passing item to a PushedSessionConsumer
 * built with this switch and the id.
 */
package app.session;

import app.time.duration.SessionId;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps a session id to the pushed ids of the same session.
 */
public final class PushedSessionSwitch<T, R> implements Function {
    public final SessionIdCompletable parent;

    @Override
    public Object apply(Object o) {
        SessionId id = (SessionId) o;
        Observable observable = parent.pushedSessionIdStream.filter(new PushedSessionFilter<>(id));
        PushedSessionConsumer consumer = new PushedSessionConsumer<>(this, id);
        return observable.doOnNext(consumer);
    }

    public PushedSessionSwitch(SessionIdCompletable parent) {
        this.parent = parent;
    }
}
