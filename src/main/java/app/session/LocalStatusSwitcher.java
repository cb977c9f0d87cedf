package app.session;

import app.time.duration.SessionId;
import io.reactivex.functions.Function;

/**
 * Maps the session id to the stream which emits its status.
 */
public final class LocalStatusSwitcher<T, R> implements Function {
    public final LocalStatusStream parent;

    @Override
    public Object apply(Object o) {
        SessionId sessionId = (SessionId) o;
        // The local status stream is subscribed again for each id and tagged with that id.
        return parent.localStatusStream.map(new LocalStatusMapper2<>(sessionId));
    }

    public LocalStatusSwitcher(LocalStatusStream parent) {
        this.parent = parent;
    }
}
