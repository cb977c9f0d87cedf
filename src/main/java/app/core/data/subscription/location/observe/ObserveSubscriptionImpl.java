/*
 * Subscribes to one charge point and replaces any current subscription. The flow reads the push
 * token first. With a token, it reads the first status for that charge point, and
 * SubscribeThenActivateFunction unsubscribes from a previously present one.
 * ChangeSubscriptionFunction then subscribes anew, and the session outcome is mapped to an active
 * subscription or to Unknown. Without a token, it yields Unknown. The helper functions reach both
 * repositories through the shared enclosing instance.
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

public final class ObserveSubscriptionImpl implements ObserveSubscription {
    public final PushTokenRepository pushTokenRepository;
    public final ChargePointStatusRepository subscriptionRepository;

    /* Subscribes to the charge point when a push token is present. */
    public final class SubscriptionForTokenFunction implements Function {
        public final long chargePointId;
        public final long durationMillis;

        public SubscriptionForTokenFunction(long chargePointId, long durationMillis) {
            this.chargePointId = chargePointId;
            this.durationMillis = durationMillis;
        }

        @Override
        public Object apply(Object value) {
            OptionalValue optionalValue = (OptionalValue) value;
            i.d(optionalValue, "pushToken");
            if (optionalValue instanceof OptionalValue.PresentValue) {
                ObserveSubscriptionImpl observeSubscriptionImpl = ObserveSubscriptionImpl.this;
                OptionalValue.PresentValue presentValue = (OptionalValue.PresentValue) optionalValue;
                long pointId = this.chargePointId;
                long duration = this.durationMillis;
                // firstOrError takes only the current status rather than waiting for more. An
                // empty status stream fails the Single with NoSuchElementException.
                Single subscription = observeSubscriptionImpl.subscriptionRepository.observeStatus(presentValue, pointId).firstOrError().flatMap(new SubscribeThenActivateFunction<>(observeSubscriptionImpl, pointId, duration)).flatMap(new ChangeSubscriptionFunction(observeSubscriptionImpl, presentValue));
                i.c(subscription, "subscriptionRepository.g…          }\n            }");
                return subscription;
            } else if (i.a(optionalValue, OptionalValue.AbsentValue.INSTANCE)) {
                SingleJust just = new SingleJust<>(ChargeState.Unknown.INSTANCE);
                i.c(just, "Single.just(NoSubscription)");
                return just;
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
    }

    public ObserveSubscriptionImpl(PushTokenRepository pushTokenRepository, ChargePointStatusRepository chargePointStatusRepository) {
        i.d(pushTokenRepository, "pushTokenRepository");
        i.d(chargePointStatusRepository, "subscriptionRepository");
        this.pushTokenRepository = pushTokenRepository;
        // The status repository is stored as subscriptionRepository. The helper functions in this
        // package use that field for their status, subscribe and unsubscribe calls.
        this.subscriptionRepository = chargePointStatusRepository;
    }

    @Override // app.core.data.subscription.location.observe.ObserveSubscription
    public Single<ChargeState> observeSubscription(long chargePointId, long durationMillis) {
        // durationMillis is only carried into the new subscription record, and no timing is
        // applied here.
        Single<ChargeState> subscription = this.pushTokenRepository.get().flatMap(new SubscriptionForTokenFunction(chargePointId, durationMillis));
        i.c(subscription, "pushTokenRepository.get(…          }\n            }");
        return subscription;
    }
}
