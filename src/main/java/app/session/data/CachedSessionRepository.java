/*
 * Adapts a backend session repository to another session repository interface. The single-user
 * query and the raw single-session query pass straight through to the backend. The card and
 * session-id streams instead turn each emitted input into a backend Single and convert backend
 * entities into SessionEntity values. getSessions additionally routes each lookup through the
 * cache strategy under a SessionKey, then maps the result to a SessionResult via
 * SingleSessionMapper and SessionEventMapper. Both streaming methods share one upstream
 * subscription among their subscribers through publish and refCount.
 */
package app.session.data;

import app.backend.api2.SessionRepository;
import app.account.ReportFetcher;
import app.account.ReportSubmitter;
import app.charging.session.Result;
import app.charging.session.SessionEntity;
import app.config.Durations;
import app.core.data.cache.CacheKey;
import app.core.data.cache.CacheStrategy;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.session.SessionResult;
import app.time.duration.AuthId;
import app.time.duration.EvseId;
import app.time.duration.SessionId;

import com.brinobex.data.backend.model.SessionBackendEntity;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.observables.ConnectableObservable;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CachedSessionRepository
implements app.subscription.countries.SessionRepository {

    /**
     * Backend that every query finally reaches; getSessions reaches it through the cache strategy,
     * and the other methods call it directly.
     */
    public final SessionRepository backend;

    /**
     * Used only by getSessions, with a SessionKey per session id and Durations.CACHE_DURATION as
     * the lifetime.
     */
    public final CacheStrategy cacheStrategy;

    public CachedSessionRepository(SessionRepository backend, CacheStrategy cacheStrategy) {
        Intrinsics.checkNotNullParameter(backend, "backend");
        Intrinsics.checkNotNullParameter(cacheStrategy, "cacheStrategy");
        this.backend = backend;
        this.cacheStrategy = cacheStrategy;
    }

    /**
     * Builds a SessionEntity from the entity's id, emaId and evseId; the repository argument is
     * not read. The evseId null check throws before an EvseId is built, so an entity without an
     * EVSE id errors the Single whose mapper called this.
     */
    public static final SessionEntity mapSession(CachedSessionRepository repository, SessionBackendEntity entity) {
        SessionId sessionId = new SessionId(entity.id);
        AuthId authId = new AuthId(entity.emaId);
        String evseId = entity.evseId;
        Intrinsics.checkNotNullExpressionValue(evseId, "evseId");
        EvseId evse = new EvseId(evseId);
        return new SessionEntity(sessionId, authId, evse);
    }

    /**
     * Plain delegation: no caching and no mapping of the backend result.
     */
    @Override
    public Single<Result<ReportSubmitter.ReportResult>> getSessionsForUser(EvseId evse,
                                                                           AuthId auth,
                                                                           Optional<? extends SchedulerProvider> schedulers) {
        Intrinsics.checkNotNullParameter(evse, "evse");
        Intrinsics.checkNotNullParameter(auth, "auth");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        return this.backend.getSessionsForUser(evse, auth, schedulers);
    }

    @Override
    public Observable<Result<List<SessionEntity>>> getSessionsForCards(Observable<List<AuthId>> cards,
                                                                      Optional<? extends SchedulerProvider> schedulers) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        // Per emitted card list, yields a Single: the backend query mapped by SessionListMapper,
        // or an already-completed empty result when the list is empty.
        class CardSessionsLoader<T, R> implements Function {

            Optional schedulers;
            public CardSessionsLoader(Optional schedulers) {
                this.schedulers = schedulers;
            }

            @Override
            public Object apply(Object objects) {
                List it = (List) objects;
                Single sessions;
                Intrinsics.checkNotNullParameter(it, "it");
                // An empty list never reaches the backend. For example, cards emitting [] yields
                // Single.just(Result.Some(emptyList)) at once.
                if (!it.isEmpty()) {
                    sessions = CachedSessionRepository.this.backend.getSessionsForCards(it, schedulers).map(new SessionListMapper(CachedSessionRepository.this));
                    Intrinsics.checkNotNullExpressionValue(sessions, "backend.activeSessions(c\u2026          }\n            }");
                } else {
                    Result.Some emptyResult = new Result.Some(EmptyList.INSTANCE);
                    Single just = Single.just(emptyResult);
                    Intrinsics.checkNotNullExpressionValue(just, "Single.just(PrivateResul\u2026listOf<SessionEntity>()))");
                    sessions = just;
                }

                return sessions;
            }
        }

        // flatMapSingle subscribes to each inner Single as its list arrives, so results for
        // overlapping lists emit in completion order, not input order. publish().refCount()
        // connects on the first subscriber and disconnects after the last one leaves, so
        // concurrent subscribers share one backend call per list.
        ConnectableObservable published = cards.flatMapSingle(new CardSessionsLoader(schedulers)).publish();
        Observable observable = published.refCount();
        Intrinsics.checkNotNullExpressionValue(observable, "cards.flatMapSingle {\n  \u2026)\n            .refCount()");
        return observable;
    }

    @Override
    public Observable<SessionResult> getSessions(Observable<SessionId> id,
                                          Optional<? extends SchedulerProvider> schedulers) {
        // Per session id, wraps the backend Single in the cache strategy, maps the backend entity
        // to a SessionEntity, then maps the result to a SessionResult for that id.
        class SessionLoader<T, R> implements Function {

            private Optional schedulers;

            public SessionLoader(Optional schedulers) {
                this.schedulers = schedulers;
            }

            @Override
            public Object apply(Object o) {
                SessionId sessionId = (SessionId) o;
                Single cached;

                Intrinsics.checkNotNullParameter(sessionId, "sessionId");
                CacheStrategy strategy = CachedSessionRepository.this.cacheStrategy;
                Single source = CachedSessionRepository.this.backend.getSession(sessionId, schedulers);
                // SessionKey equality depends only on the id, so keys built here for the same
                // session id are equal.
                CachedSessionRepository.SessionKey key = new CachedSessionRepository.SessionKey(sessionId);
                cached = strategy.cache(source, (CacheKey) key, Durations.CACHE_DURATION).map(new SingleSessionMapper(CachedSessionRepository.this));
                Intrinsics.checkNotNullExpressionValue(cached, "cacheStrategy.apply(\n   \u2026          }\n            }");
                // Connectivity problems, unavailability and absent sessions all end up as
                // SessionResult.Missing.
                return cached.map(new SessionEventMapper(sessionId));
            }
        }

        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        // Same sharing as getSessionsForCards: one upstream subscription for all current
        // subscribers, and results in completion order.
        ConnectableObservable published = id.flatMapSingle(new SessionLoader(schedulers)).publish();
        Observable observable = published.refCount();
        Intrinsics.checkNotNullExpressionValue(observable, "id.flatMapSingle { sessi\u2026)\n            .refCount()");
        return (Observable<SessionResult>) observable;
    }

    /**
     * Returns the backend entity unmapped and uncached, unlike getSessions.
     */
    @Override
    public Single<Result<Optional<SessionBackendEntity>>> getSession(SessionId id,
                                                     Optional<? extends SchedulerProvider> schedulers) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        return this.backend.getSession(id, schedulers);
    }

    /**
     * Value key whose equals, hashCode and toString depend only on the wrapped SessionId.
     */
    public static final class SessionKey
    implements CacheKey {

        public final SessionId id;

        public SessionKey(SessionId id) {
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
        }

        @Override
        public boolean equals(Object other) {
            // Identity short-circuits to true; otherwise the other object must be a SessionKey
            // with an equal id.
            if (this != other) {
                if (other instanceof SessionKey) {
                    SessionKey otherKey = (SessionKey)other;
                    if (Intrinsics.areEqual(this.id, otherKey.id)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            SessionId id = this.id;
            // Uses the id's hash, which keeps hashCode consistent with equals.
            return id != null ? id.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "SessionKey(id=" + this.id + ")";
        }
    }
}
