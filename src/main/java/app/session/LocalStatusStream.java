/*
 * Produces, for each emitted session id, the local status entities mapped by a mapper built for
 * that id, by way of LocalStatusSwitcher. The nested LocalStatus is a value pair of a session id
 * and an optional session status, with value-based equality.
 */
package app.session;

import app.charging.session.ChargingSession;
import app.charging.session.LocalStatusEntity;
import app.optional.Optional;
import app.optional.Required;
import app.time.duration.SessionId;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;

/**
 * Maps each session id to the local status of that session.
 */
public final class LocalStatusStream implements Function0<Observable<LocalStatusStream.LocalStatus>> {
    public final Observable<SessionId> sessionIdStream;
    public final Observable<Optional<LocalStatusEntity>> localStatusStream;

    public LocalStatusStream(Observable<SessionId> sessionIdStream,
            Observable<Optional<LocalStatusEntity>> localStatusStream) {
        this.sessionIdStream = sessionIdStream;
        this.localStatusStream = localStatusStream;
    }

    @Override
    public Observable<LocalStatus> invoke() {
        // switchMap disposes the subscription to the local status stream made for the previous id
        // as soon as a new id arrives, so only the latest id's statuses are emitted.
        Observable observable = sessionIdStream.switchMap(new LocalStatusSwitcher<>(this));
        return observable;
    }

    public static final class LocalStatus {
        public final SessionId id;
        public final Required<ChargingSession.Status> status;

        public LocalStatus(SessionId id, Required<? extends ChargingSession.Status> status) {
            this.id = id;
            // The wildcard type is widened with an unchecked cast; no runtime check is made on the
            // contained status.
            this.status = (Required<ChargingSession.Status>) status;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof LocalStatus) {
                    LocalStatus other = (LocalStatus) o;
                    if (java.util.Objects.equals(id, other.id) && java.util.Objects.equals(status, other.status)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            SessionId id = this.id;
            // Null fields count as 0. For example, an id with hash 2 and a null status give 2 * 31
            // + 0 = 62.
            int result = (id != null ? id.hashCode() : 0) * 31;
            Required<ChargingSession.Status> status = this.status;
            return result + (status != null ? status.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("LocalStatus(id=").append(id).append(", status=").append(status).append(")").toString();
        }
    }
}
