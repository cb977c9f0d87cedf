/*
 * Reads the push token, then the first status of the given charge point for that token, and passes
 * that status to UnsubscribeFunction, which ends any present subscription. The result is therefore
 * Unknown in the ordinary cases, and a present subscription comes back only when unsubscribing
 * fails. Without a token, it yields Unknown directly.
 */
package app.core.data.subscription.location.observe;

import app.core.data.repository.ChargePointStatusRepository;
import app.core.data.repository.PushTokenRepository;
import app.chargepoint.state.ChargeState;
import app.subscription.optional.OptionalValue;

import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class SubscriptionStatusSourceImpl implements SubscriptionStatusSource {
    public final ChargePointStatusRepository chargePointStatusRepository;
    public final PushTokenRepository pushTokenRepository;

    public final class ObserveStatusFunction implements Function {
        /**
         * outer copies the enclosing instance into a named field, so UnsubscribeFunction, a
         * separate class, can reach the status repository through it.
         */
        public final SubscriptionStatusSourceImpl outer = SubscriptionStatusSourceImpl.this;
        public final long chargePointId;

        public ObserveStatusFunction(long chargePointId) {
            this.chargePointId = chargePointId;
        }

        @Override
        public Object apply(Object value) {
            Single status;
            OptionalValue optionalValue = (OptionalValue) value;
            i.d(optionalValue, "pushToken");
            if (optionalValue instanceof OptionalValue.PresentValue) {
                // firstOrError takes one status. An empty status stream fails the result with
                // NoSuchElementException.
                status = this.outer.chargePointStatusRepository.observeStatus((OptionalValue.PresentValue) optionalValue, this.chargePointId).firstOrError().flatMap(new UnsubscribeFunction<>(this));
            } else {
                // Any token that is not present, absent or otherwise, gives Unknown with no
                // repository call.
                status = new SingleJust<>(ChargeState.Unknown.INSTANCE);
            }
            return status;
        }
    }

    public SubscriptionStatusSourceImpl(PushTokenRepository pushTokenRepository, ChargePointStatusRepository chargePointStatusRepository) {
        i.d(pushTokenRepository, "pushTokenRepository");
        i.d(chargePointStatusRepository, "chargePointStatusRepository");
        this.pushTokenRepository = pushTokenRepository;
        this.chargePointStatusRepository = chargePointStatusRepository;
    }

    @Override // app.core.data.subscription.location.observe.SubscriptionStatusSource
    public Single<ChargeState> observeStatus(long chargePointId) {
        Single<ChargeState> status = this.pushTokenRepository.get().flatMap(new ObserveStatusFunction(chargePointId));
        i.c(status, "pushTokenRepository.get(…          }\n            }");
        return status;
    }
}
