/*
 * Keeps push subscriptions for charge point status in step across three places: a backend API, a
 * per-id relay from the local store, and shared preferences that hold the current subscription id
 * under a fixed prefix plus the uid. subscribe posts a request, pushes the resulting state into
 * the relay and saves the id. observeStatus emits the backend's current view and then follows the
 * relay. unsubscribe reads the saved id and, only if there is one, asks the backend and passes the
 * result or error to helper mappers built with this repository and the uid.
 */
package app.repository;

import android.content.SharedPreferences;

import app.backend.api2.SubscriptionApi;
import app.charging.repository.SubscriptionRelayStore;
import app.chargepoint.state.ChargeState;
import app.chargepoint.state.Session;
import app.config.TimeConstants;
import app.error.AppException;
import app.error.GenericException;
import app.ext.common.CommonExtensionsKt;
import app.load.response.StrictFlags;
import app.core.data.repository.ChargePointStatusRepository;
import app.subscription.optional.OptionalValue.PresentValue;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.data.backend.request.ChargePointStatusNotificationBody;
import com.brinobex.data.backend.response.ChargePointSubscriptionNotificationStatusResponse;
import com.brinobex.dev.ILogger;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ChargePointStatusRepositoryImpl implements ChargePointStatusRepository {
  public ChargePointStatusRepositoryImpl(SharedPreferences userPrefs,
                                         SubscriptionRelayStore subscriptionRelayStore,
                                         SubscriptionApi backendProvider) {
    preferences = userPrefs;
    localStore = subscriptionRelayStore;
    backendStore = backendProvider;

    // The logging flag, logger and tag are captured once here, so a later change to
    // StrictFlags.enabled does not switch logging for an existing instance.
    loggingEnabled = StrictFlags.enabled;
    logger = CommonExtensionsKt.logger;
    logTag = "ChargePointStatusRepositoryImpl";
  }

  @NotNull
  @Override
  public Completable unsubscribe(final long uid) {
    // defer postpones the preference read until subscription time, so each subscriber acts on the
    // id saved at that moment.
    Completable completable = Completable.defer(new Callable<CompletableSource>() {
      @Override
      public CompletableSource call() {
        String id = preferences.getString("com.brinobex.businessapp.current_push_subscription_" + uid, null);
        // With no saved id there is nothing to cancel, so no backend call is made and the
        // completable ends at once.
        if (id != null) {
          // The mappers receive this deferred callable, not the repository
          return backendStore.getSubscriptionStatusText(id)
            .flatMapCompletable(new UidCompletable<>(ChargePointStatusRepositoryImpl.this, uid))
            .onErrorResumeNext(new ThenRemoveSubscription<>(ChargePointStatusRepositoryImpl.this, uid));
        } else {
          return Completable.complete();
        }
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.defer {\n    …)\n            }\n        }");
    return completable;
  }

  @NotNull
  @Override
  public Observable<ChargeState> observeStatus(@NotNull PresentValue pushToken,
                                                     final long uid) {
    Intrinsics.checkParameterIsNotNull(pushToken, "pushToken");
    // The relay is fetched now but only subscribed after the backend part completes, because
    // concatWith waits. A PublishRelay keeps no history, so values accepted before then do not
    // reach this subscriber.
    PublishRelay<ChargeState> stream = localStore.getRelay(uid);
    Observable<ChargeState> lastValue = backendStore.getSubscriptionStatus(pushToken.value, uid)
      .flatMapObservable(new Function<ChargePointSubscriptionNotificationStatusResponse, ObservableSource<? extends ChargeState>>() {
        @Override
        public ObservableSource<? extends ChargeState> apply(ChargePointSubscriptionNotificationStatusResponse subscription) {
          Intrinsics.checkParameterIsNotNull(subscription, "subscription");
          // An active subscription first has its id saved under this uid, then emits Present with
          // a duration of 0. An inactive one emits Unknown and leaves the saved entry alone.
          if (subscription.isActive) {
            Completable save = Completable.fromCallable(new SaveSubscriptionCallable(ChargePointStatusRepositoryImpl.this, uid, subscription.id));

            ChargeState.Present returnValue = new ChargeState.Present(uid, 0L, subscription.isActive);
            return save.andThen(Observable.just(returnValue));
          } else {
            return Observable.just(ChargeState.Unknown.INSTANCE);
          }
        }
      })
      .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ChargeState>>() {
        @Override
        public ObservableSource<? extends ChargeState> apply(Throwable it) {
          Intrinsics.checkParameterIsNotNull(it, "it");
          // These two errors mean the backend holds no subscription, so the saved id is cleared
          // before Unknown is emitted. Any other error is only logged, and the empty result lets
          // the stream move on to the relay instead of failing.
          if (it instanceof GenericException || it instanceof SubscriptionApi.EmptySubscriptionStatus) {
            Completable remove = Completable.fromCallable(new RemoveSubscriptionCallable<>(ChargePointStatusRepositoryImpl.this, uid));
            return remove.andThen(Observable.just(ChargeState.Unknown.INSTANCE));
          }

          if (loggingEnabled) {
            logger.verbose(logTag, "Error " + it);
          }

          return Observable.empty();
        }
      })
      .concatWith(stream);
    Intrinsics.checkExpressionValueIsNotNull(lastValue, "backendStore.getChargePo…      .concatWith(stream)");

    return lastValue;
  }

  @NotNull
  @Override
  public Single<Session> subscribe(@NotNull PresentValue pushToken,
                                            @NotNull final ChargeState.Present subscription) {
    Intrinsics.checkParameterIsNotNull(pushToken, "pushToken");
    Intrinsics.checkParameterIsNotNull(subscription, "subscription");
    // The duration is sent in ONE_MINUTE units by long division, so any remainder is dropped and a
    // duration shorter than ONE_MINUTE is sent as 0.
    Single<Session> subscribe = backendStore.postStatusNotification(new ChargePointStatusNotificationBody(pushToken.value, subscription.getChargePointId(), subscription.getDurationMillis() / TimeConstants.ONE_MINUTE))
      .flatMap(new Function<ChargePointSubscriptionNotificationStatusResponse, SingleSource<? extends Session>>() {
        @Override
        public SingleSource<? extends Session> apply(ChargePointSubscriptionNotificationStatusResponse response) {
          Intrinsics.checkParameterIsNotNull(response, "response");
          final boolean subscribed = response.isActive;
          if (subscribed) {
            String subscriptionId = response.id;
            ChargeState.Present returnValue = new ChargeState.Present(response.chargePointId,
              subscription.getDurationMillis(),
              subscribed);
            // The state goes to the relay for the response's charge point id before the
            // subscription id is saved, so a stream already following that relay sees it even if
            // the save later fails.
            localStore.getRelay(response.chargePointId).accept(returnValue);

            Completable save = Completable.fromCallable(new SaveSubscriptionCallable(ChargePointStatusRepositoryImpl.this, returnValue.getChargePointId(), subscriptionId));
            return save.andThen(Single.just(Session.Closed.INSTANCE));
          } else {
            // An inactive response fails with SubscriptionError. ErrorMapper passes that error on
            // unchanged, because it only recovers NoSubscriptionStatus, whose recovery value
            // Session.Closed is also what success returns.
            return Single.error(new SubscriptionError());
          }
        }
      })
      .onErrorResumeNext(ErrorMapper.INSTANCE);

    Intrinsics.checkExpressionValueIsNotNull(subscribe, "backendStore.subscribeTo…          }\n            }");

    return subscribe;
  }

  public static final class SubscriptionError extends AppException {

  }

  /**
   * Stores one subscription id per uid. RemoveSubscriptionCallable edits it through this field, so
   * the key prefix must match in both places.
   */
  public final SharedPreferences preferences;
  /**
   * Hands out the per-id relays that subscribe feeds and observeStatus follows.
   */
  public final SubscriptionRelayStore localStore;
  public final SubscriptionApi backendStore;
  public final boolean loggingEnabled;
  public final ILogger logger;
  public final String logTag;
}
