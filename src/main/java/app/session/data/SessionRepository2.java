/*
 * Holds the current charging status in a lazily built BehaviorRelay, seeded from the status row
 * persisted in the local store. accept encodes a ChargingSession.Status as a flat row of start
 * time, stop-requested flag, stop time and failure code, saves it, then pushes it to the relay.
 * The initializer performs the reverse decoding. The relay carries one status at a time, for
 * whichever session was written last. observeStatus narrows it to one session id, and
 * observeLocalStatus exposes it without consecutive repeats.
 */
package app.session.data;

import app.charging.repository.SessionStatusStore;
import app.charging.session.ChargingSession;
import app.charging.session.LocalStatusEntity;
import app.error.Reason;
import app.optional.Optional;
import session.errors.ErrorCodesKt;
import app.subscription.countries.ChatRepository;
import app.time.duration.Instant;
import app.time.duration.SessionId;

import com.brinobex.data.local.model.SessionStatusEntity;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionRepository2
implements ChatRepository {

    /**
     * Read only once, when the relay is first built; written on every accept.
     */
    public final SessionStatusStore localStore;

    /**
     * kotlin lazy with the default mode initializes under synchronization, so the store is read on
     * the first getStatusStream call and concurrent first calls build only one relay.
     */
    public final Lazy statusStream$delegate;

    public SessionRepository2(SessionStatusStore localStore) {
        Intrinsics.checkNotNullParameter(localStore, "localStore");
        this.localStore = localStore;
        // Seeds the status stream with the status persisted in the local store.
        class StatusStreamInitializer extends Lambda<com.jakewharton.rxrelay2.BehaviorRelay<Optional<? extends LocalStatusEntity>>> implements Function0<com.jakewharton.rxrelay2.BehaviorRelay<Optional<? extends LocalStatusEntity>>> {

            public StatusStreamInitializer() {
                super(0);
            }

            @Override
            public com.jakewharton.rxrelay2.BehaviorRelay<Optional<? extends LocalStatusEntity>> invoke() {
                // Decodes the stored row back into a status, as the inverse of the encoding in
                // accept.
                Optional<SessionStatusEntity> statusOptional = SessionRepository2.this.localStore.getSessionStatus();
                Optional<LocalStatusEntity> status;
                if (statusOptional instanceof Optional.Some) {
                    SessionStatusEntity entity = (SessionStatusEntity) ((Optional.Some) statusOptional).value;
                    ChargingSession.Status value;
                    // Decoding rules. A null failure code with no start time gives Idle. A start
                    // time but no stop time gives Started, or StopRequested when the flag is set.
                    // Both times give Completed. For example, started=1000, stopped=null,
                    // stopRequested=true decodes to StopRequested(Instant(1000)).
                    if (entity.getFailedCode() == null) {
                        if (entity.getStartedMillis() == null) {
                            value = ChargingSession.Status.Idle.INSTANCE;
                        } else {
                            // Unboxing is safe here because the null case was handled above.
                            long startedMillis = entity.getStartedMillis();
                            Instant start = new Instant(startedMillis);
                            if (entity.getStoppedMillis() == null) {
                                value = entity.isStopRequested() ? (ChargingSession.Status)(new ChargingSession.Status.Active.StopRequested(start)) : (ChargingSession.Status)(new ChargingSession.Status.Active.Started(start));
                            } else {
                                long stoppedMillis = entity.getStoppedMillis();
                                Instant end = new Instant(stoppedMillis);
                                value = (ChargingSession.Status)(new ChargingSession.Status.Completed(start, end));
                            }
                        }
                    } else if (!entity.isStopRequested()) {
                        SessionStatusEntity.ErrorCode failedCode = entity.getFailedCode();
                        Intrinsics.checkNotNullParameter(failedCode, "$this$toError");
                        Reason reason;
                        // The Reason is chosen by the enum ordinal, so reordering ErrorCode
                        // constants changes the decoded reason. An ordinal above 8 throws.
                        switch (failedCode.ordinal()) {
                            case 0:
                                reason = Reason.Offline.INSTANCE;
                                break;
                            case 1:
                                reason = Reason.Busy.INSTANCE;
                                break;
                            case 2:
                                reason = Reason.Denied.INSTANCE;
                                break;
                            case 3:
                                reason = Reason.Expired.INSTANCE;
                                break;
                            case 4:
                                reason = Reason.Invalid.INSTANCE;
                                break;
                            case 5:
                                reason = Reason.Unsupported.INSTANCE;
                                break;
                            case 6:
                                reason = Reason.Cancelled.INSTANCE;
                                break;
                            case 7:
                                reason = Reason.Closed.INSTANCE;
                                break;
                            case 8:
                                reason = Reason.Missing.INSTANCE;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        value = (ChargingSession.Status)
                                (new ChargingSession.Status.Failed.FailedToStart(reason));
                    } else {
                        SessionStatusEntity.ErrorCode failedCode = entity.getFailedCode();
                        Intrinsics.checkNotNullParameter(failedCode, "$this$toError");
                        Reason reason;
                        // Same ordinal table as the FailedToStart branch; the two must change
                        // together.
                        switch (failedCode.ordinal()) {
                            case 0:
                                reason = Reason.Offline.INSTANCE;
                                break;
                            case 1:
                                reason = Reason.Busy.INSTANCE;
                                break;
                            case 2:
                                reason = Reason.Denied.INSTANCE;
                                break;
                            case 3:
                                reason = Reason.Expired.INSTANCE;
                                break;
                            case 4:
                                reason = Reason.Invalid.INSTANCE;
                                break;
                            case 5:
                                reason = Reason.Unsupported.INSTANCE;
                                break;
                            case 6:
                                reason = Reason.Cancelled.INSTANCE;
                                break;
                            case 7:
                                reason = Reason.Closed.INSTANCE;
                                break;
                            case 8:
                                reason = Reason.Missing.INSTANCE;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        value = (ChargingSession.Status)
                                (new ChargingSession.Status.Failed.FailedToStop(reason));
                    }

                    // The session id comes from the row for every status, including Idle.
                    SessionId id = new SessionId(entity.getSessionId());
                    LocalStatusEntity it = new LocalStatusEntity(id, (ChargingSession.Status)value);
                    status = (Optional)(new Optional.Some(it));
                } else {
                    // Optional is treated as having only Some and None; any other subtype throws.
                    if (!(statusOptional instanceof Optional.None)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    status = ((Optional) Optional.None.INSTANCE);
                }

                // createDefault makes new subscribers receive the seeded value at once, including
                // None when nothing was stored.
                return (com.jakewharton.rxrelay2.BehaviorRelay) com.jakewharton.rxrelay2.BehaviorRelay.createDefault((Optional)status);
            }
        }
        this.statusStream$delegate = LazyKt.lazy(new StatusStreamInitializer());
    }

    /**
     * Persisting before emitting means the stored row already matches by the time relay
     * subscribers see the update.
     */
    @Override
    public void accept(LocalStatusEntity o) {
        LocalStatusEntity localStatus = (LocalStatusEntity) o;
        Intrinsics.checkNotNullParameter(localStatus, "entity");
        SessionId id = localStatus.localId;
        ChargingSession.Status status = localStatus.status;
        SessionStatusEntity backendStatusEntity;
        if (status instanceof ChargingSession.Status.Idle) {
            // Each variant fills only its own columns; the others stay at the entity's defaults.
            backendStatusEntity = new SessionStatusEntity(id.value, null, false, null, null);
        } else if (status instanceof ChargingSession.Status.Active.Started) {
            backendStatusEntity = new SessionStatusEntity(id.value, Long.valueOf(((ChargingSession.Status.Active.Started) status).getStart().value), false, null, null);
        } else if (status instanceof ChargingSession.Status.Active.StopRequested) {
            backendStatusEntity = new SessionStatusEntity(id.value, Long.valueOf(((ChargingSession.Status.Active.StopRequested) status).getStart().value), true, null, null);
        } else if (status instanceof ChargingSession.Status.Completed) {
            // Completed stores the flag as true, but decoding checks the stop time first, so the
            // flag does not change how the row reads back.
            backendStatusEntity = new SessionStatusEntity(id.value, Long.valueOf(((ChargingSession.Status.Completed) status).getStart().value), true, Long.valueOf(((ChargingSession.Status.Completed) status).getEnd().value), null);
        } else if (status instanceof ChargingSession.Status.Failed.FailedToStart) {
            backendStatusEntity = new SessionStatusEntity(id.value, null, false, null, ErrorCodesKt.toCode(((ChargingSession.Status.Failed.FailedToStart) status).getError()));
        } else {
            if (!(status instanceof ChargingSession.Status.Failed.FailedToStop)) {
                throw new NoWhenBranchMatchedException();
            }

            // The stop-requested flag is what tells FailedToStop apart from FailedToStart when
            // decoding, since both rows carry a failure code and no times.
            backendStatusEntity = new SessionStatusEntity(id.value, null, true, null, ErrorCodesKt.toCode(((ChargingSession.Status.Failed.FailedToStop) status).getError()));
        }

        // Written synchronously on the calling thread, before the relay emits.
        localStore.saveSessionStatus(backendStatusEntity);
        this.getStatusStream().accept(new Optional.Some(new LocalStatusEntity(id, status)));
    }

    @Override
    public Observable<Optional<ChargingSession.Status>> observeStatus(SessionId id) {
        // Reads the relay's value at call time. It returns the status only when the value belongs
        // to this session id, else None.
        class CurrentStatusSupplier extends Lambda<Optional<ChargingSession.Status>> implements Function0<Optional<ChargingSession.Status>> {

            SessionId id;
            public CurrentStatusSupplier(SessionId id) {
                super(0);
                this.id = id;
            }

            @Override
            public Optional<ChargingSession.Status> invoke() {
                Optional<LocalStatusEntity> current = (Optional) SessionRepository2.this.getStatusStream().getValue();
                if (current instanceof Optional.Some) {
                    Optional.Some some = (Optional.Some) current;
                    if (Intrinsics.areEqual(((LocalStatusEntity) some.value).localId, id)) {
                        return (Optional) (new Optional.Some<>(((LocalStatusEntity) some.value).status));
                    }
                }

                return (Optional) Optional.None.INSTANCE;
            }
        }

        // skip(1) drops the relay's replayed value, because startWith already supplies one derived
        // from it. That first value is computed eagerly here, when observeStatus is called, not on
        // subscription. For example, if the relay holds session A as Started, observeStatus(B)
        // starts with None and then emits only when a status for B is accepted.
        Intrinsics.checkNotNullParameter(id, "id");
        // Starts with the current status of this session, then follows later updates for it.
        Observable observable = this.getStatusStream().skip(1L).filter(new SessionIdFilter(id)).map(StatusExtractor.INSTANCE).startWith((Object)(new CurrentStatusSupplier(id)).invoke());
        Intrinsics.checkNotNullExpressionValue(observable, "stream.skip(1)\n         \u2026alStatus\n            }())");
        return observable;
    }

    @Override
    public Observable<Optional<LocalStatusEntity>> observeLocalStatus() {
        // Subscribers first get the current value, then only updates that differ from the previous
        // one.
        Observable<Optional<LocalStatusEntity>> observable = this.getStatusStream().distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(observable, "stream\n        .distinctUntilChanged()");
        return observable;
    }

    /**
     * The first call triggers the one-time read from the local store.
     */
    public final com.jakewharton.rxrelay2.BehaviorRelay<Optional<LocalStatusEntity>> getStatusStream() {
        return (com.jakewharton.rxrelay2.BehaviorRelay)this.statusStream$delegate.getValue();
    }
}
