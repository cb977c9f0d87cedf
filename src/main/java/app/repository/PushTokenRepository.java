/*
 * Keeps two stored tokens in two preference files and uses them to decide which backend call a new
 * token needs. set() first records the handed-in token. It then compares that token with the
 * registered one read through stored(false): an equal token needs no call, a different registered
 * token goes to loadCardsFiltered, and no registered token goes to loadCards. clear() drops only
 * the registered token, so get() falls back to the handed-in one, and reset() relies on that to
 * register the same token from scratch.
 */
package app.repository;

import android.content.SharedPreferences;

import app.backend.api2.SessionBackend;
import app.subscription.optional.OptionalValue;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Keeps the device's push token registered with the backend. The token last registered is kept in
 * the user preferences, so a new token replaces it on the backend (an update) instead of being
 * registered beside it, and an unchanged token causes no call at all. The token last handed in is
 * kept as well, in the app preferences (signing in or out clears the user's), so one that came
 * while no user could register it is still the device's token.
 */
public final class PushTokenRepository implements app.subscription.countries.PushTokenRepository,
        app.core.data.repository.PushTokenRepository {
    public static final String REGISTERED_PUSH_TOKEN_KEY = "com.brinobex.businessapp.key.registered_push_token";
    public static final String PUSH_TOKEN_KEY = "com.brinobex.businessapp.key.push_token";

    public final SessionBackend backend;
    public final PreferencesHolder localStore;

    public PushTokenRepository(SessionBackend backend, PreferencesHolder localStore) {
        this.backend = backend;
        this.localStore = localStore;
    }

    /** Forgets the registered token (on logout), so the next set registers again. */
    @Override
    public Completable clear() {
        // Only the user preferences entry goes; the handed-in token in the app preferences stays,
        // which is what get() and reset() fall back on.
        return Completable.fromAction(() -> localStore.userPrefs.edit().remove(REGISTERED_PUSH_TOKEN_KEY).apply());
    }

    /** The token registered last, else the token handed in last, or AbsentValue when there is none. */
    @Override
    public Single<OptionalValue> get() {
        return stored(true);
    }

    /** The token registered last, else (when asked) the token handed in last. */
    private Single<OptionalValue> stored(boolean orHandedIn) {
        return Single.fromCallable(() -> {
            SharedPreferences prefs = localStore.userPrefs;
            // getString's default is used only when the registered key is absent, so a registered
            // token always wins over the handed-in one; with orHandedIn false the default is null.
            String token = prefs.getString(REGISTERED_PUSH_TOKEN_KEY,
                    orHandedIn ? localStore.appPrefs.getString(PUSH_TOKEN_KEY, null) : null);
            return token == null || token.isEmpty()
                    ? OptionalValue.AbsentValue.INSTANCE
                    : new OptionalValue.PresentValue(token);
        });
    }

    /**
     * Registers pushToken when no token is registered, moves the registration over to it when
     * another one is, and completes at once when it is already the registered one. It is stored
     * as registered only after the backend accepted it; a refusal fails the Completable.
     */
    @Override
    public Completable set(OptionalValue.PresentValue pushToken) {
        // This write runs when set() is called, not when the Completable is subscribed, and
        // whatever the backend answers later, so the handed-in token is kept even when
        // registration fails.
        localStore.appPrefs.edit().putString(PUSH_TOKEN_KEY, pushToken.value).apply();
        // The handed-in fallback is left out on purpose: with no registered token, stored(true)
        // would return the token written just above, compare equal, and complete without ever
        // registering it.
        return stored(false).flatMapCompletable(current -> {
            if (current instanceof OptionalValue.PresentValue) {
                OptionalValue.PresentValue registered = (OptionalValue.PresentValue) current;
                if (registered.value.equals(pushToken.value)) {
                    return Completable.complete();
                }
                return backend.loadCardsFiltered(registered, pushToken)
                        .flatMapCompletable(new PushTokenUpdateMapper<>(this, pushToken));
            }
            return backend.loadCards(pushToken)
                    .flatMapCompletable(new PushTokenRegistrar<>(this, pushToken));
        });
    }

    /**
     * Registers the device's token with the backend anew (the backend refused a subscription
     * for it): the stored registration is forgotten and the token set again. Without a token
     * there is nothing to register.
     */
    @Override
    public Completable reset() {
        return get().flatMapCompletable(current -> {
            if (!(current instanceof OptionalValue.PresentValue)) {
                return Completable.complete();
            }
            // Example: token A is registered and A was also handed in. clear() removes A from the
            // user preferences, so set(A) finds nothing registered and takes the loadCards path
            // instead of completing at once.
            return clear().andThen(set((OptionalValue.PresentValue) current));
        });
    }
}
