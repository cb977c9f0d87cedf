/*
 * Streams the status of a charge point by reading the push token first and then switching to the
 * repository's status stream for that token. Without a token, the stream emits a single Unknown
 * state and completes. StatusForTokenFunction is an inner class, so it reaches the status
 * repository of its enclosing instance.
 */
package app.core.data.subscription.location.observe;

import app.core.data.repository.ChargePointStatusRepository;
import app.core.data.repository.PushTokenRepository;
import app.chargepoint.state.ChargeState;
import app.subscription.optional.OptionalValue;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableJust;
import x1.m.b.i;

public final class ObserveLocationImpl implements ObserveLocation {
    public final ChargePointStatusRepository chargePointStatusRepository;
    public final PushTokenRepository pushTokenRepository;

    /* Observes the charge point status only when a push token is present. */
    public final class StatusForTokenFunction implements Function {
        public final long chargePointId;

        public StatusForTokenFunction(long chargePointId) {
            this.chargePointId = chargePointId;
        }

        @Override
        public Object apply(Object value) {
            // Any value that is not a present token, absent or otherwise, falls through to the
            // Unknown result. No repository is called in that case.
            OptionalValue optionalValue = (OptionalValue) value;
            i.d(optionalValue, "pushToken");
            if (optionalValue instanceof OptionalValue.PresentValue) {
                return ObserveLocationImpl.this.chargePointStatusRepository.observeStatus((OptionalValue.PresentValue) optionalValue, this.chargePointId);
            }
            ObservableJust just = new ObservableJust<>(ChargeState.Unknown.INSTANCE);
            i.c(just, "Observable.just(Location…nOptional.NoSubscription)");
            return just;
        }
    }

    public ObserveLocationImpl(PushTokenRepository pushTokenRepository, ChargePointStatusRepository chargePointStatusRepository) {
        i.d(pushTokenRepository, "pushTokenRepository");
        i.d(chargePointStatusRepository, "chargePointStatusRepository");
        this.pushTokenRepository = pushTokenRepository;
        this.chargePointStatusRepository = chargePointStatusRepository;
    }

    @Override // app.core.data.subscription.location.observe.ObserveLocation
    public Observable<ChargeState> observe(long chargePointId) {
        // The charge point id is captured in a new function for each call, so separate calls build
        // independent chains. flatMapObservable lets a token result lead into a status stream of
        // many values.
        Observable<ChargeState> status = this.pushTokenRepository.get().flatMapObservable(new StatusForTokenFunction(chargePointId));
        i.c(status, "pushTokenRepository.get(…          }\n            }");
        return status;
    }
}
