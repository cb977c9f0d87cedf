/*
 * Holds the current charging session id in memory and keeps it in step with a local store. The
 * constructor wires two lazily built values: a BehaviorRelay seeded with whatever id the store
 * holds when the relay is first read, and a deduplicated view of that relay. applyEvent writes
 * each change to the store first and then pushes it into the relay. observeCurrentSession hands
 * out the deduplicated view, so each new subscriber gets the latest id at once and then only
 * changes.
 */
package app.session.data;

import app.charging.repository.SessionRepository;
import app.charging.session.UpdateOutcome;
import app.optional.Optional;
import app.subscription.countries.CurrentSessionSource;
import app.time.duration.SessionId;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.completable.CompletableFromAction;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CurrentSessionManager implements CurrentSessionSource {
    public final SessionRepository localStore;
    public final Lazy subject$delegate;
    public final Lazy trackStream;

    public CurrentSessionManager(SessionRepository localStore) {
        Intrinsics.checkNotNullParameter(localStore, "localStore");
        this.localStore = localStore;
        final class SubjectSupplier extends Lambda<com.jakewharton.rxrelay2.BehaviorRelay<Optional<? extends SessionId>>> implements Function0<com.jakewharton.rxrelay2.BehaviorRelay<Optional<? extends SessionId>>> {
            SubjectSupplier() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final com.jakewharton.rxrelay2.BehaviorRelay<Optional<? extends SessionId>> invoke() {
                // The store is read only once, when the relay is first built; later store writes
                // reach subscribers only through applyEvent pushing into the relay.
                return com.jakewharton.rxrelay2.BehaviorRelay.createDefault(CurrentSessionManager.this.localStore.observeSession());
            }
        }

        this.subject$delegate = v1.c.l0.a.A(new SubjectSupplier());
        final class TrackStreamSupplier extends Lambda<Observable<Optional<? extends SessionId>>> implements Function0<Observable<Optional<? extends SessionId>>> {
            TrackStreamSupplier() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Observable<Optional<? extends SessionId>> invoke() {
                // Consecutive values that are equal by equals are dropped, so saving the same id
                // twice emits once.
                return CurrentSessionManager.access$getSubject$p(CurrentSessionManager.this).distinctUntilChanged();
            }
        }

        this.trackStream = v1.c.l0.a.A(new TrackStreamSupplier());
    }

    /**
     * Reading the Lazy builds the relay on first use, which is also when the store is first read.
     */
    public static final com.jakewharton.rxrelay2.BehaviorRelay access$getSubject$p(CurrentSessionManager manager) {
        return (com.jakewharton.rxrelay2.BehaviorRelay) manager.subject$delegate.getValue();
    }

    @Override // app.subscription.countries.CurrentSessionSource
    public Completable applyEvent(UpdateOutcome event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Action action = new Action() {
            @Override
            public final void run() {
                UpdateOutcome outcome = event;
                if (outcome instanceof UpdateOutcome.Changed) {
                    SessionId id = ((UpdateOutcome.Changed) outcome).id;
                    // The store is written before the relay emits, so a subscriber that reads the
                    // store on emission sees the new value.
                    CurrentSessionManager.this.localStore.saveSession(id);
                    CurrentSessionManager.access$getSubject$p(CurrentSessionManager.this).accept(new Optional.Some<>(id));
                } else if (outcome instanceof UpdateOutcome.Cleared) {
                    CurrentSessionManager.this.localStore.clearSession();
                    CurrentSessionManager.access$getSubject$p(CurrentSessionManager.this).accept(Optional.None.INSTANCE);
                }
            }
        };
        Completable create = new CompletableFromAction(action);
        Intrinsics.checkNotNullExpressionValue(create, "Completable.fromAction {\u2026        }\n        }\n    }");
        return create;
    }

    @Override // app.subscription.countries.CurrentSessionSource
    public Observable<Optional<SessionId>> observeCurrentSession() {
        return (Observable) this.trackStream.getValue();
    }
}
