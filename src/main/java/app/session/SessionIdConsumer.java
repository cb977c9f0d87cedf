/*
 * Consumer that, on each call, passes the id fixed at construction to the sessionIdConsumer
 * reached through the given PushedSessionIdConsumer's ui field.
 */
package app.session;

import app.time.duration.SessionId;
import io.reactivex.functions.Consumer;

public final class SessionIdConsumer<T> implements Consumer<SessionId> {
    public final PushedSessionIdConsumer consumer;
    public final SessionId sessionId;

    public SessionIdConsumer(PushedSessionIdConsumer pushedSessionIdConsumer, SessionId sessionId) {
        this.consumer = pushedSessionIdConsumer;
        this.sessionId = sessionId;
    }

    // Forwards the id captured at creation, not the emitted one
    @Override // io.reactivex.functions.Consumer
    public final void accept(SessionId emitted) {
        this.consumer.ui.sessionIdConsumer.accept(this.sessionId);
    }
}
