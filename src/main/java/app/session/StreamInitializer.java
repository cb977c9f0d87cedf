/*
 * The initializer UserStateSource hands to kotlin.Lazy, so invoke builds the merged stream at most
 * once per source.
 */
package app.session;

import app.charging.session.ItemsOptional;
import app.charging.session.Result;
import app.charging.session.SessionEntity;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Builds the shared stream of UserStateSource on first use: the session results of the user's
 * cards, while the ids of every loaded card list that has any are pulled (NonEmptyListConsumer);
 * the latest result is replayed to later subscribers.
 */
public final class StreamInitializer implements Function0<Observable<Result<List<SessionEntity>>>> {
    public final UserStateSource this$0;

    public StreamInitializer(UserStateSource source) {
        this.this$0 = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<Result<List<SessionEntity>>> invoke() {
        // The pull side emits no items: ignoreElements keeps only its completion or error. Merging
        // it therefore adds no items, but keeps the pulls running while the stream is subscribed.
        Observable pulls = this$0.lanleViaSource.getLanleVia()
                .ofType(ItemsOptional.Present.class)
                .map(CollectNonNullModels.INSTANCE)
                .doOnNext(new NonEmptyListConsumer<>(this))
                .ignoreElements()
                .toObservable();
        // refCount subscribes upstream on the first subscriber and disposes it when the last one
        // leaves, which stops the pulls too.
        return Observable.merge(this$0.sessionStream, pulls).replay(1).refCount();
    }
}
