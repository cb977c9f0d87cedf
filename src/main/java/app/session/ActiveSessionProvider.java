/*
 * Turns the repository's stream of current session ids into one shared stream of optional
 * ChargingSession objects. A Some id becomes a ChargingSession that carries the common live status
 * stream plus three Singles, each taking from the card, EVSE or location stream the first item for
 * that id. A None passes through as None. The result is replayed and reference-counted so that all
 * subscribers share one repository subscription.
 */
package app.session;

import app.charging.session.ChargingSession;
import app.domain.subscription.CurrentSessionRepository;
import app.time.duration.SessionId;
import app.optional.Optional;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import x1.m.b.i;

/**
 * The five injected streams are stored as given; none is subscribed until invoke() runs and its
 * result is subscribed.
 */
public final class ActiveSessionProvider implements Function0<Observable<Optional<? extends ChargingSession>>> {
    public final Observable<SessionLocation> locationStream;
    public final CurrentSessionRepository sessionRepository;
    public final Observable<ChargingSession.Status> liveStatus;
    public final Observable<UsedChargeCard> chargeCardStream;
    public final Observable<UsedEvse> evseStream;

    public ActiveSessionProvider(CurrentSessionRepository currentSessionRepository, Observable<ChargingSession.Status> liveStatus, Observable<UsedChargeCard> usedChargeCard, Observable<UsedEvse> usedEvse, Observable<SessionLocation> location) {
        i.d(currentSessionRepository, "currentSessionRepository");
        i.d(liveStatus, "liveStatus");
        i.d(usedChargeCard, "usedChargeCard");
        i.d(usedEvse, "usedEvse");
        i.d(location, "location");
        this.sessionRepository = currentSessionRepository;
        this.liveStatus = liveStatus;
        this.chargeCardStream = usedChargeCard;
        this.evseStream = usedEvse;
        this.locationStream = location;
    }

    @Override
    public Observable<Optional<? extends ChargingSession>> invoke() {
        // replay(1) keeps the latest Optional, so a subscriber that joins late still gets the
        // current session at once.
        io.reactivex.observables.ConnectableObservable replayed = this.sessionRepository.observeCurrentSession().map(new Function() {
            @Override
            public Object apply(Object obj) {
                Optional<SessionId> optional = (Optional) obj;
                i.d(optional, "it");
                if (optional instanceof Optional.Some) {
                    SessionId sessionId = (SessionId) ((Optional.Some) optional).value;
                    // Each Single subscribes to its stream only when it is itself subscribed,
                    // emits the first item for this id, and fails with NoSuchElementException if
                    // the stream completes first.
                    Single chargeCardSingle = ActiveSessionProvider.this.chargeCardStream.filter(new SessionIdFilter2<>(sessionId)).map(StatusSelector.INSTANCE).firstOrError();
                    Single evseSingle = ActiveSessionProvider.this.evseStream.filter(new UsedEvseFilter<>(sessionId)).map(ExtractPayload.INSTANCE).firstOrError();
                    Single locationSingle = ActiveSessionProvider.this.locationStream.filter(new LocationSessionFilter<>(sessionId)).map(ExtractLocation.INSTANCE).firstOrError();
                    // The live status stream is not filtered by id, so every session built here
                    // shares it.
                    Observable<ChargingSession.Status> observable = ActiveSessionProvider.this.liveStatus;
                    i.c(chargeCardSingle, "chargeCardStream");
                    i.c(evseSingle, "evseStream");
                    i.c(locationSingle, "locationStream");
                    return new Optional.Some<>(new ChargingSession(sessionId, observable, chargeCardSingle, evseSingle, locationSingle));
                } else if (optional instanceof Optional.None) {
                    return Optional.None.INSTANCE;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }).replay(1);
        // Reference counting connects the replay on the first subscriber and disconnects when the
        // last one leaves.
        ObservableRefCount refCounted = new ObservableRefCount<>(replayed);
        i.c(refCounted, "currentSessionRepository\u2026)\n            .refCount()");
        return refCounted;
    }
}
