package app.repository;

import android.content.SharedPreferences;

import app.backend.api2.SessionStateApi;

import com.brinobex.data.backend.request.ChargeSessionStateNotificationBody;

import app.subscription.interest.InterestState;
import domain.push.subscription.model.SubscribeResult;
import app.subscription.optional.OptionalValue.PresentValue;
import domain.repository.SessionNotificationRepository;

import io.reactivex.Observable;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Tracks a single charge session subscription id in shared preferences and keeps it in step with
 * the backend.
 */
public final class PushSubscriptionRepository implements SessionNotificationRepository {

    /**
     * Holds at most one saved session id; remove and put replace it, and apply writes it
     * asynchronously.
     */
    private final String keyExistingChargeStateSession = "com.brinobex.businessapp.existing_charge_state_session";
    public final SharedPreferences userPrefs;

    public final SessionStateApi chargeSessionStateStore;

    public static final void clearExistingSession(PushSubscriptionRepository repository) {
        repository.userPrefs.edit().remove(repository.keyExistingChargeStateSession).apply();
    }

    public static final void saveExistingSession(PushSubscriptionRepository repository, String sessionId) {
        repository.userPrefs.edit().putString(repository.keyExistingChargeStateSession, sessionId).apply();
    }

    @Override
    public v1.c.x<SubscribeResult> subscribe(final PresentValue pushToken, final String[] interest) {
        // Deferred so the saved session id is read at subscription time, not when subscribe is
        // called.
        Callable deferred = new Callable() {
            @Override
            public Object call() {
                String sessionId = PushSubscriptionRepository.this.userPrefs.getString(PushSubscriptionRepository.this.keyExistingChargeStateSession, null);
                v1.c.x result;
                if (sessionId != null) {
                    // With a saved session, a non-empty interest list updates that session; an
                    // empty list queries it and clears the saved id.
                    if (interest.length != 0) {
                        PushSubscriptionRepository repository = PushSubscriptionRepository.this;
                        Objects.requireNonNull(repository);
                        UpdateSubscriptionCallable update = new UpdateSubscriptionCallable<>(repository, interest, sessionId);
                        v1.c.x updated = new v1.c.i0.e.f.c<>(update);
                        result = updated.i(new UpdateSubscriptionHandler<>(this));
                    } else {
                        PushSubscriptionRepository repository = PushSubscriptionRepository.this;
                        result = repository.chargeSessionStateStore.getChargeSessionId(sessionId).l(new ClearConsumer<>(repository)).t(StringToStateMapper.INSTANCE);
                    }
                } else {
                    // Without a saved session, a non-empty list creates a new one; an empty list
                    // succeeds without any backend call.
                    if (interest.length != 0) {
                        PushSubscriptionRepository repository = PushSubscriptionRepository.this;
                        result = repository.chargeSessionStateStore.postSessionStateNotification(new ChargeSessionStateNotificationBody(pushToken.value, interest)).l(new SessionIdConsumer<>(repository)).t(ChargeSessionStateMapper.INSTANCE).x(new ChargeErrorMapper<>(repository));
                    } else {
                        result = new v1.c.i0.e.f.r<>(SubscribeResult.Success.INSTANCE);
                    }
                }

                return result;
            }
        };
        v1.c.i0.e.f.c deferredSingle = new v1.c.i0.e.f.c<>(deferred);
        return deferredSingle;
    }

    @Override
    public Observable<InterestState> observeInterests(final PresentValue pushToken) {
        // Deferred so the push token value is read only when the Observable is subscribed.
        Callable deferred = new Callable() {
            @Override
            public Object call() {
                return PushSubscriptionRepository.this.chargeSessionStateStore.getChargeSessionState(pushToken.value).t(new ChargeSessionMapper<>(this)).E().U(new ErrorRecovery<>(this));
            }
        };
        v1.c.i0.e.e.m deferredObservable = new v1.c.i0.e.e.m<>(deferred);
        return deferredObservable;
    }

    public PushSubscriptionRepository(SharedPreferences userPrefs, SessionStateApi chargeSessionStateStore) {
        super();
        this.userPrefs = userPrefs;
        this.chargeSessionStateStore = chargeSessionStateStore;
    }
}
