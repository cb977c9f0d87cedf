package app.repository;

import android.content.SharedPreferences;

import app.backend.api2.SessionBackend;
import app.subscription.optional.OptionalValue;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Keeps the device's push token registered with the backend. The token last registered is kept in
 * the user preferences, so a new token replaces it on the backend (an update) instead of being
 * registered beside it, and an unchanged token causes no call at all.
 */
public final class PushTokenRepository implements app.subscription.countries.PushTokenRepository,
        app.core.data.repository.PushTokenRepository {
    public static final String REGISTERED_PUSH_TOKEN_KEY = "com.brinobex.businessapp.key.registered_push_token";

    public final SessionBackend backend;
    public final PreferencesHolder localStore;

    public PushTokenRepository(SessionBackend backend, PreferencesHolder localStore) {
        this.backend = backend;
        this.localStore = localStore;
    }

    /** Forgets the registered token (on logout), so the next set registers again. */
    @Override
    public Completable clear() {
        return Completable.fromAction(() -> localStore.userPrefs.edit().remove(REGISTERED_PUSH_TOKEN_KEY).apply());
    }

    /** The token registered last, or AbsentValue when none is. */
    @Override
    public Single<OptionalValue> get() {
        return Single.fromCallable(() -> {
            SharedPreferences prefs = localStore.userPrefs;
            String token = prefs.getString(REGISTERED_PUSH_TOKEN_KEY, null);
            return token == null || token.isEmpty()
                    ? OptionalValue.AbsentValue.INSTANCE
                    : new OptionalValue.PresentValue(token);
        });
    }

    /**
     * Registers pushToken when no token is registered, moves the registration over to it when
     * another one is, and completes at once when it is already the registered one. It is stored
     * only after the backend accepted it; a refusal fails the Completable.
     */
    @Override
    public Completable set(OptionalValue.PresentValue pushToken) {
        return get().flatMapCompletable(current -> {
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
     * Registers the registered token with the backend anew (the backend refused a subscription
     * for it): the stored registration is forgotten and the token set again. Without a registered
     * token there is nothing to register.
     */
    @Override
    public Completable reset() {
        return get().flatMapCompletable(current -> {
            if (!(current instanceof OptionalValue.PresentValue)) {
                return Completable.complete();
            }
            return clear().andThen(set((OptionalValue.PresentValue) current));
        });
    }
}
