/*
 * Turns an optional charging session into a stream of session events. A present session's status
 * changes are folded into events and tracked, while an absent session yields a single Reset.
 */
package app.business.details;

import app.charging.session.ChargingSession;
import app.optional.Optional;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class ChargingCommandMapper<T, R> implements Function {
    public final SessionViewModel viewModel;

    @Override
    public Object apply(Object o) {
        Optional optional = (Optional) o;
        Observable observable;
        if (optional instanceof Optional.Some) {
            // scan emits the Reset seed first and then one event per status, as
            // ChargingStateReducer derives it from the previous event.
            Observable states = ((ChargingSession) ((Optional.Some) optional).value).getStatus()
                    .scan(SessionViewModel.Event.Reset.INSTANCE, ChargingStateReducer.INSTANCE);
            // Analytics run as a side effect on each event, and the events pass through unchanged.
            observable = states.doOnNext(new ChargingStatusConsumer<>(this));
        } else {
            // Any Optional other than Some or None throws NoWhenBranchMatchedException.
            if (!Objects.equals(optional, Optional.None.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            SessionViewModel.Event.Reset reset = SessionViewModel.Event.Reset.INSTANCE;
            observable = new ObservableJust<>(reset);
        }
        return observable;
    }

    public ChargingCommandMapper(SessionViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
