/*
 * Turns push messages into session ids and session ids into backend status results.
 * observeSessionIds reads the status message stream and keeps only each message's id.
 * fetchSessionStatuses sends one backend request per incoming id and tags each reply with its id
 * through SessionResponseMapper. Both streams are shared, so concurrent subscribers use one
 * upstream subscription.
 */
package app.session.data;

import app.charging.repository.StatusMessageSource;
import app.charging.session.BackendStatusEntity;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.SessionDataSource;
import app.time.duration.SessionId;

import com.brinobex.data.local.model.SessionStatusMessage;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.observables.ConnectableObservable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty1;

public final class SessionRepository implements SessionDataSource {
    public final app.backend.api2.SessionRepository backend;
    public final StatusMessageSource pushMessageLocalStore;

    public SessionRepository(app.backend.api2.SessionRepository backend, StatusMessageSource pushMessageLocalStore) {
        Intrinsics.checkNotNullParameter(backend, "backend");
        Intrinsics.checkNotNullParameter(pushMessageLocalStore, "pushMessageLocalStore");
        this.backend = backend;
        this.pushMessageLocalStore = pushMessageLocalStore;
    }

    @Override // app.subscription.countries.SessionDataSource
    public Observable<SessionId> observeSessionIds() {
        Observable<SessionStatusMessage> sessionStatus = this.pushMessageLocalStore.observeSessionStatus();
        KProperty1 property = SessionIdProperty.INSTANCE;
        // publish plus refCount connects upstream on the first subscriber, shares it with later
        // ones and disconnects when the last one leaves.
        ConnectableObservable connectable = sessionStatus.map(new IdExtractor(property)).publish();
        ObservableRefCount refCount = new ObservableRefCount<>(connectable);
        Intrinsics.checkNotNullExpressionValue(refCount, "pushMessageLocalStore.se\u2026)\n            .refCount()");
        return refCount;
    }

    @Override // app.subscription.countries.SessionDataSource
    public Observable<BackendStatusEntity> fetchSessionStatuses(Observable<SessionId> idStream, Optional<? extends SchedulerProvider> schedulers) {
        Intrinsics.checkNotNullParameter(idStream, "idStream");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        // Each id starts its own backend request and replies are merged as they arrive, so output
        // order follows completion, not id order.
        ConnectableObservable connectable = idStream.flatMapSingle(new Function() {
            @Override
            public Object apply(Object o) {
                SessionId id = (SessionId) o;
                Intrinsics.checkNotNullParameter(id, "id");
                // The mapper keeps the requested id because the backend reply is paired with it
                // only here; a mapping exception becomes an error that ends the shared stream.
                return SessionRepository.this.backend.getSession(id, schedulers).map(new SessionResponseMapper<>(id));
            }
        }).publish();
        ObservableRefCount refCount = new ObservableRefCount<>(connectable);
        Intrinsics.checkNotNullExpressionValue(refCount, "idStream.flatMapSingle {\u2026)\n            .refCount()");
        return refCount;
    }
}
