/*
 * Turns the backend's answer to a push-token registration into a Completable: on success it stores
 * the token in the owner's user preferences, and on failure it completes with an error.
 */
package app.repository;

import android.content.SharedPreferences;

import app.backend.api2.SessionBackend;
import app.subscription.optional.OptionalValue.PresentValue;
import io.reactivex.functions.Function;

final public class PushTokenRegistrar<T, R> implements Function {
    final public PushTokenRepository owner;
    final public PresentValue token;

    public PushTokenRegistrar( PushTokenRepository repository, PresentValue presentValue) {
        this.owner = repository;
        this.token = presentValue;
    }

    @Override
    public Object apply(Object obj) {
        io.reactivex.Completable completable;
        SessionBackend.BackendResult it = (SessionBackend.BackendResult) obj;
        x1.m.b.i.d(it, "it");
        // Results are compared with the two singleton instances, so any result object that is
        // neither singleton reaches the final branch and throws.
        if (x1.m.b.i.a(it, SessionBackend.BackendResult.Success.INSTANCE)) {
            PreferencesHolder localStore = this.owner.localStore;
            PresentValue pushToken = this.token;
            x1.m.b.i.d(pushToken, "token");
            SharedPreferences userPrefs = localStore.userPrefs;
            PreferenceSaveAction writer = new PreferenceSaveAction(userPrefs, "com.brinobex.businessapp.key.registered_push_token", pushToken);
            // Completable.fromAction defers the action, so nothing is written until the returned
            // Completable is subscribed.
            completable = io.reactivex.Completable.fromAction(writer);
        } else if (x1.m.b.i.a(it, SessionBackend.BackendResult.Failure.INSTANCE)) {
            Throwable err = new Throwable("failed to register push token");
            completable = io.reactivex.Completable.error(err);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return completable;
    }
}
