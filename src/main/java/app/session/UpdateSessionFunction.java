/*
 * Binds CurrentSessionRepository.update as a one-argument function, so it can be used as a mapper
 * over current-session events.
 */
package app.session;

import com.app.domain.model.CurrentSessionIdEvent;
import app.domain.subscription.CurrentSessionRepository;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateSessionFunction extends FunctionReferenceImpl implements Function1 {
    public UpdateSessionFunction(CurrentSessionRepository currentSessionRepository) {
        super(1, currentSessionRepository, CurrentSessionRepository.class, "update", "update(Lcom/brinobex/domain/model/CurrentSessionIdEvent;)Lio/reactivex/Completable;", 0);
    }

    @Override
    public final Object invoke(Object event) {
        Intrinsics.checkNotNullParameter(event, "p1");
        // The repository given at construction is kept as the receiver. Each call casts its
        // argument to CurrentSessionIdEvent, so an argument of another type gives
        // ClassCastException.
        return ((CurrentSessionRepository) this.receiver).update((CurrentSessionIdEvent) event);
    }
}
