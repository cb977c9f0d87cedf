/*
 * Continues the hand shake once the token write has finished, and receives that write's result as
 * a Required. If the write succeeded, it merges two things: the authorization state events, which
 * end after the first terminal event and clear the stored token on Aborted, and the outcome of the
 * authorization request write. If the write failed, it logs the failure and emits a single
 * Cancelled event.
 */
package app.firmware.update;

import app.chargepoint.usecase.PaymentEvent;
import app.optional.Required;

import io.reactivex.Observable;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class HandShakeFlow<T, R> implements Function {
    public final BleHandShake handShake;
    /**
     * Authorization state events built by AuthorizeFunction, already mapped to PaymentEvent and
     * subject to its 11 second timeout.
     */
    public final Observable observable;
    /**
     * Holds the authorization request write passed in as requestAuthorization. The token write
     * result arrives as the argument of apply.
     */
    public final Single writeToken;

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Observable result;
        Required required = (Required) obj;
        x1.m.b.i.d(required, "it");
        if (required instanceof Required.Present) {
            // takeUntil with a predicate passes on the first terminal event and then completes, so
            // the events stop after one terminal result.
            Observable terminalEvents = this.observable.takeUntil(TerminalEventFilter.INSTANCE);
            DisconnectEventConsumer disconnectEventConsumer = new DisconnectEventConsumer<>(this);
            Consumer<Object> emptyConsumer = v1.c.i0.b.a.d;
            Action emptyAction = v1.c.i0.b.a.c;
            Observable events = terminalEvents.doOnNext(disconnectEventConsumer);
            Maybe batAuth = this.writeToken.flatMapMaybe(new BatAuthMapper<>(this));
            // The events are the first source of the merge and so are subscribed before the
            // request write's Single. The merged stream completes only once both sources have
            // completed.
            result = events.mergeWith(batAuth);
        } else if (x1.m.b.i.a(required, Required.Missing.INSTANCE)) {
            BleHandShake bleHandShake = this.handShake;
            if (bleHandShake.loggingEnabled) {
                bleHandShake.logger.info(bleHandShake.tag, "failed to write token");
            }
            PaymentEvent.Terminal.Finished.Cancelled cancelled = PaymentEvent.Terminal.Finished.Cancelled.INSTANCE;
            result = Observable.just(cancelled);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return result;
    }

    public HandShakeFlow(BleHandShake bleHandShake, Observable observable2, Single requestAuthorization) {
        this.handShake = bleHandShake;
        this.observable = observable2;
        this.writeToken = requestAuthorization;
    }
}
