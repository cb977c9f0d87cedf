/*
 * Subscribes the stored push token to a set of interests. The token is read from
 * PushTokenRepository when the returned Completable is subscribed. A present token goes to
 * SubscriptionRepository, and the reply is handled by InterestsSubscribeMapper, which may clear
 * the token and retry once. An absent token fails with Failure.Generic without calling the
 * subscription repository.
 */
package app.push.interests;

import app.subscription.countries.PushTokenRepository;
import app.subscription.countries.SubscriptionRepository;
import app.error.Failure;
import app.subscription.optional.OptionalValue;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class InterestsSubscriberImpl implements InterestsSubscriber {
    public final PushTokenRepository pushTokenRepository;
    public final SubscriptionRepository subscriptionRepository;

    public InterestsSubscriberImpl(PushTokenRepository pushTokenRepository, SubscriptionRepository subscriptionRepository) {
        i.d(pushTokenRepository, "pushTokenRepository");
        i.d(subscriptionRepository, "subscriptionRepository");
        this.pushTokenRepository = pushTokenRepository;
        this.subscriptionRepository = subscriptionRepository;
    }

    @Override
    public io.reactivex.Completable subscribeToInterests(String[] interests) {
        i.d(interests, "interests");
        io.reactivex.Completable completable = this.pushTokenRepository.get().flatMapCompletable(new Function() {
            @Override
            public Object apply(Object o) {
                OptionalValue pushToken = (OptionalValue) o;
                i.d(pushToken, "pushToken");
                io.reactivex.Completable result;
                // Example: a present token with interests {"a"} gives one subscribeToInterests
                // call. If that call answers InvalidToken, the token is cleared and a second call
                // with the same token and {"a"} decides the result.
                if (pushToken instanceof OptionalValue.PresentValue) {
                    InterestsSubscriberImpl subscriber = InterestsSubscriberImpl.this;
                    OptionalValue.PresentValue presentToken = (OptionalValue.PresentValue) pushToken;
                    result = subscriber.subscriptionRepository.subscribeToInterests(presentToken, interests)
                            .flatMapCompletable(new InterestsSubscribeMapper<>(subscriber, presentToken, interests));
                    i.c(result, "subscriptionRepository.s\u2026          }\n            }");
                } else {
                    // An OptionalValue that is neither present nor the absent singleton makes
                    // apply throw, and flatMapCompletable delivers that exception as an error.
                    if (!i.a(pushToken, OptionalValue.AbsentValue.INSTANCE)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    result = io.reactivex.Completable.error(Failure.Generic.INSTANCE);
                }
                return result;
            }
        });
        i.c(completable, "pushTokenRepository.get(\u2026          }\n            }");
        return completable;
    }
}
