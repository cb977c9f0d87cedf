/*
 * Saves a push token by wrapping it as a present value and writing it to PushTokenRepository. The
 * write is lazy, so nothing is stored until the returned Completable is subscribed. At that moment
 * the SubscriptionGuard's action for the given tag runs before the write starts.
 */
package app.core.subscription.push.token;

import app.guard.SubscriptionGuard;
import app.subscription.countries.PushTokenRepository;
import app.subscription.optional.OptionalValue;

import x1.m.b.i;

public final class PushTokenSubscriberImpl implements PushTokenSubscriber {
    public final SubscriptionGuard checkThread;
    public final PushTokenRepository pushTokenRepository;

    public PushTokenSubscriberImpl(PushTokenRepository pushTokenRepository, SubscriptionGuard checkThread) {
        i.d(pushTokenRepository, "pushTokenRepository");
        i.d(checkThread, "checkThread");
        this.pushTokenRepository = pushTokenRepository;
        this.checkThread = checkThread;
    }

    @Override
    public io.reactivex.Completable subscribe(String pushToken) {
        i.d(pushToken, "pushToken");
        // doOnSubscribe ties the guard's action to each subscription rather than to the call of
        // subscribe(), so it runs on the thread that subscribes.
        io.reactivex.Completable completable = this.pushTokenRepository.set(new OptionalValue.PresentValue(pushToken)).doOnSubscribe(this.checkThread.createGuard("SubscribeForPushNotificationsImpl"));
        i.c(completable, "pushTokenRepository.set(…rPushNotificationsImpl\"))");
        return completable;
    }
}
