/*
 * Declares saving a push token, delivered as a Completable.
 */
package app.core.subscription.push.token;

public interface PushTokenSubscriber {
    io.reactivex.Completable subscribe(String pushToken);
}
