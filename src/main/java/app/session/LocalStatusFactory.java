/*
 * Builds a new LocalStatusStream on each get() call from the current session id stream and the
 * optional local status entity stream. The two Observable providers are resolved only then, in
 * that order, matching the constructor.
 */
package app.session;

import app.charging.session.LocalStatusEntity;
import app.optional.Optional;
import app.time.duration.SessionId;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Creates instance of {@link LocalStatusStream}.
 */
public final class LocalStatusFactory implements Provider {
    public final Provider<Observable<SessionId>> sessionIdStream;
    public final Provider<Observable<Optional<LocalStatusEntity>>> localStatusStream;

    public LocalStatusFactory(Provider<Observable<SessionId>> sessionIdStream,
            Provider<Observable<Optional<LocalStatusEntity>>> localStatusStream) {
        this.sessionIdStream = sessionIdStream;
        this.localStatusStream = localStatusStream;
    }

    @Override
    public Object get() {
        return new LocalStatusStream(sessionIdStream.get(), localStatusStream.get());
    }
}
