/*
 * Chooses the session history stream for a card list. A Present list with no items yields a
 * ready-made Interrupted stream. Any other value merges the session stream with the state stream
 * flat-mapped through NavigationMapper, then maps each result with SessionHistoryMapper.
 */
package app.charging2;

import app.charging.model.SessionsOutcome;
import app.charging.session.ItemsOptional;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class HistoryStreamMapper<T, R> implements Function {
    public final Observable sessionStream;
    public final Observable stateStream;
    public final SessionHistoryFunction mapper;

    @Override
    public Object apply(Object obj) {
        Observable observable;
        ItemsOptional itemsOptional = (ItemsOptional) obj;
        x1.m.b.i.d(itemsOptional, "it");
        // An absent list also takes the merge branch; only a Present and empty list
        // short-circuits.
        if ((itemsOptional instanceof ItemsOptional.Present) && ((ItemsOptional.Present) itemsOptional).items.isEmpty()) {
            SessionsOutcome.Terminal.Interrupted interrupted = SessionsOutcome.Terminal.Interrupted.INSTANCE;
            Observable just = Observable.just(interrupted);
            // Both branches emit inner Observables rather than states: Interrupted is wrapped
            // twice here to match the merge branch, where SessionHistoryMapper returns one
            // Observable per item.
            observable = Observable.just(just);
        } else {
            observable = Observable.merge(this.sessionStream, this.stateStream.flatMapSingle(new NavigationMapper<>(this))).map(new SessionHistoryMapper<>(this));
        }
        return observable;
    }

    public HistoryStreamMapper(Observable sessionStream, Observable stateStream, SessionHistoryFunction sessionHistoryFunction) {
        this.sessionStream = sessionStream;
        this.stateStream = stateStream;
        this.mapper = sessionHistoryFunction;
    }
}
