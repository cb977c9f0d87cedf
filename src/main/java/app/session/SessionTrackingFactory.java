/*
 * Builds a new SessionTrackingCompletable on each get() call from four providers: optional
 * charging sessions, selected session ids, pushed session ids and a start-tracking command
 * consumer. Each provider is resolved only at that moment.
 */
package app.session;

import app.charging.session.ChargingSession;
import app.charging.session.TrackingCommand;
import app.optional.Optional;
import app.time.duration.SessionId;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import javax.inject.Provider;

/**
 * Creates {@link SessionTrackingCompletable} instances.
 */
public final class SessionTrackingFactory implements Provider {
    /**
     * Despite the shared name, this field carries optional ChargingSession values, not the
     * optional local status entities carried by the field of that name in LocalStatusFactory.
     */
    public final Provider<Observable<Optional<ChargingSession>>> localStatusStream;
    public final Provider<Observable<SessionId>> selectedSessionIdStream;
    public final Provider<Observable<SessionId>> pushedSessionIdStream;
    public final Provider<Consumer<TrackingCommand.StartTracking>> pull;

    public SessionTrackingFactory(Provider<Observable<Optional<ChargingSession>>> localStatusStream,
            Provider<Observable<SessionId>> selectedSessionIdStream,
            Provider<Observable<SessionId>> pushedSessionIdStream,
            Provider<Consumer<TrackingCommand.StartTracking>> pull) {
        this.localStatusStream = localStatusStream;
        this.selectedSessionIdStream = selectedSessionIdStream;
        this.pushedSessionIdStream = pushedSessionIdStream;
        this.pull = pull;
    }

    @Override
    public Object get() {
        // Both id providers yield Observable<SessionId>, so the compiler can't catch a swap; the
        // argument order here alone assigns their roles.
        return new SessionTrackingCompletable(localStatusStream.get(), selectedSessionIdStream.get(),
                pushedSessionIdStream.get(), pull.get());
    }
}
