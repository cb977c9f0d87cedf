/*
 * Keeps push subscriptions for charge-session state in step with a session id stored in shared
 * preferences. subscribeToInterests reads that id when subscribed and takes one of four paths:
 * update the existing session, fetch it when no interests are given, post a new notification when
 * no session exists, or emit EmptyToken. The two static helpers write and remove the stored id.
 * getSubscriptionState queries the backend by push token, maps the reply and recovers from errors.
 */
package app.repository;

import android.content.SharedPreferences;

import app.backend.api2.SessionStateApi;

import com.brinobex.data.backend.request.ChargeSessionStateNotificationBody;

import app.subscription.interest.InterestState;
import app.subscription.interest.ChargeTokenState;
import app.subscription.optional.OptionalValue.PresentValue;
import app.subscription.countries.SubscriptionRepository;

import io.reactivex.Observable;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class PushSubscriptionRepository implements SubscriptionRepository {

    /**
     * Preference key for the current session id; a missing entry is read back as null, which sends
     * subscribeToInterests down the no-session paths.
     */
    private final String keyExistingChargeStateSession = "com.brinobex.businessapp.existing_charge_state_session";
    public final SharedPreferences userPrefs;

    public final SessionStateApi chargeSessionStateStore;

    /**
     * SharedPreferences apply() updates the in-memory values at once and writes to disk in the
     * background, so a later read in the same process already sees the change.
     */
    public static final void clearExistingSession(PushSubscriptionRepository repository) {
        repository.userPrefs.edit().remove(repository.keyExistingChargeStateSession).apply();
    }

    public static final void saveExistingSession(PushSubscriptionRepository repository, String sessionId) {
        repository.userPrefs.edit().putString(repository.keyExistingChargeStateSession, sessionId).apply();
    }

    @Override
    public io.reactivex.Single<ChargeTokenState> subscribeToInterests(final PresentValue pushToken, final String[] interest) {
        // The preference is read inside the deferred callable, so each subscription uses the
        // session id stored at that moment, not the one stored when subscribeToInterests was
        // called.
        Callable deferred = new Callable() {
            @Override
            public Object call() {
                String sessionId = PushSubscriptionRepository.this.userPrefs.getString(PushSubscriptionRepository.this.keyExistingChargeStateSession, null);
                io.reactivex.Single result;
                if (sessionId != null) {
                    // With a stored session and at least one interest, the update call is itself
                    // deferred. Its errors first reach UpdateSubscriptionHandler, then continue to
                    // the subscriber, because doOnError does not swallow them.
                    if (interest.length != 0) {
                        PushSubscriptionRepository repository = PushSubscriptionRepository.this;
                        Objects.requireNonNull(repository);
                        UpdateChargeSessionStateCall update = new UpdateChargeSessionStateCall<>(repository, interest, sessionId);
                        io.reactivex.Single updated = io.reactivex.Single.defer(update);
                        result = updated.doOnError(new UpdateSubscriptionHandler<>(PushSubscriptionRepository.this));
                    } else {
                        PushSubscriptionRepository repository = PushSubscriptionRepository.this;
                        result = repository.chargeSessionStateStore.getChargeSessionId(sessionId).doOnSuccess(new ClearConsumer<>(repository)).map(StringToStateMapper.INSTANCE);
                    }
                } else {
                    if (interest.length != 0) {
                        PushSubscriptionRepository repository = PushSubscriptionRepository.this;
                        // With no stored session and some interests, this posts a body built from
                        // the token value and the interests. SessionIdConsumer sees a successful
                        // reply, and onErrorReturn turns any failure into a value from
                        // ChargeErrorMapper, so this path emits instead of erroring.
                        result = repository.chargeSessionStateStore.postSessionStateNotification(new ChargeSessionStateNotificationBody(pushToken.value, interest)).doOnSuccess(new SessionIdConsumer<>(repository)).map(ChargeSessionStateMapper.INSTANCE).onErrorReturn(new ChargeErrorMapper<>(repository));
                    } else {
                        // With no session and no interests, nothing is sent; EmptyToken is emitted
                        // straight away.
                        result = io.reactivex.Single.just(ChargeTokenState.EmptyToken.INSTANCE);
                    }
                }

                return result;
            }
        };
        io.reactivex.Single deferredSingle = io.reactivex.Single.defer(deferred);
        return deferredSingle;
    }

    @Override
    public Observable<InterestState> getSubscriptionState(final PresentValue pushToken) {
        Callable deferred = new Callable() {
            @Override
            public Object call() {
                // Deferring starts a new backend call per subscription. Errors from the call or
                // from the mapping are replaced by the Observable that ErrorRecovery returns.
                return PushSubscriptionRepository.this.chargeSessionStateStore.getChargeSessionState(pushToken.value).map(new ChargeSessionMapper<>(PushSubscriptionRepository.this)).toObservable().onErrorResumeNext(new ErrorRecovery<>(PushSubscriptionRepository.this));
            }
        };
        Observable deferredObservable = Observable.defer(deferred);
        return deferredObservable;
    }

    public PushSubscriptionRepository(SharedPreferences userPrefs, SessionStateApi chargeSessionStateStore) {
        super();
        this.userPrefs = userPrefs;
        this.chargeSessionStateStore = chargeSessionStateStore;
    }
}
