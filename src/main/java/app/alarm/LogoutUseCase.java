/*
 * Clears a signed-in user's local state through chained RxJava Completables, in two variants.
 * syncFirst runs a long ordered sequence: it resets the selected vehicle and passes an empty
 * interest array to handleChargeSessionState if the user was logged in. It then logs out, wipes
 * preferences, favourites, cards, vehicles, token orders, the session id and user data, and
 * cancels the activation-card alarm. syncSecond only logs out and clears user data. Both chains do
 * nothing until subscribed, stop at the first failing step, run the SubscriptionGuard callback on
 * subscription and call userPropertiesTracker.applyAll() only after every step completes.
 */
package app.alarm;

import app.account.CardsChangeSource;
import app.account.SessionUpdateAction;
import app.account.SyncCompletables;
import app.push.interests.InterestsSubscriber;
import com.app.domain.model.CurrentSessionIdEvent.Unchanged;
import app.subscription.countries.ChargeCardRepository;
import app.subscription.countries.ChargeTokenOrderRepository;
import app.domain.subscription.CurrentSessionRepository;
import app.subscription.countries.MyVehicleRepository;
import app.subscription.countries.PreferenceRepository;
import app.subscription.countries.ClearRepository;
import app.subscription.countries.UserRepository;
import app.vehicle.VehicleFilter;
import app.guard.SubscriptionGuard;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class LogoutUseCase implements SyncCompletables {

  public final UserRepository userRepository;
  public final PreferenceRepository preferenceRepository;
  public final ChargeCardRepository chargeCardRepository;
  public final MyVehicleRepository myVehicleRepository;
  public final CurrentSessionRepository currentSessionIdRepository;
  public final ClearRepository userDataRepository;
  public final ChargeTokenOrderRepository chargeTokenOrderedRepository;
  public final SubscriptionGuard checkThread;
  public final SessionUpdateAction removeActivationCardAlarm;
  public final InterestsSubscriber handleChargeSessionState;
  public final CardsChangeSource userPropertiesTracker;

  public LogoutUseCase(
      UserRepository userRepository,
      PreferenceRepository preferenceRepository,
      ChargeCardRepository chargeCardRepository,
      MyVehicleRepository myVehicleRepository,
      CurrentSessionRepository currentSessionIdRepository,
      ClearRepository userDataRepository,
      ChargeTokenOrderRepository chargeTokenOrderedRepository,
      SubscriptionGuard checkThread,
      SessionUpdateAction removeActivationCardAlarm,
      InterestsSubscriber handleChargeSessionState,
      CardsChangeSource userPropertiesTracker
  ) {
    this.userRepository = userRepository;
    this.preferenceRepository = preferenceRepository;
    this.chargeCardRepository = chargeCardRepository;
    this.myVehicleRepository = myVehicleRepository;
    this.currentSessionIdRepository = currentSessionIdRepository;
    this.userDataRepository = userDataRepository;
    this.chargeTokenOrderedRepository = chargeTokenOrderedRepository;
    this.checkThread = checkThread;
    this.removeActivationCardAlarm = removeActivationCardAlarm;
    this.handleChargeSessionState = handleChargeSessionState;
    this.userPropertiesTracker = userPropertiesTracker;
  }

  @Override
  public Completable syncFirst() {
    // Each andThen argument is created now, when syncFirst() is called, but each Completable only
    // runs on subscription after the previous one completes. Any work a repository method does
    // eagerly, before returning its Completable, therefore happens at assembly time.
    Completable cleanUpAccountSettings = preferenceRepository.saveVehicleId(VehicleFilter.Id.Unspecified.INSTANCE)
        .andThen(
            userRepository.observeLoggedIn().firstOrError()
                .flatMapCompletable(new Function<Boolean, Completable>() {
                  @Override
                  public Completable apply(Boolean it) {
                    // The logged-in flag is read once, before userRepository.logout() runs later
                    // in the chain. firstOrError fails the whole chain if observeLoggedIn
                    // completes without emitting.
                    if (it) {
                      return handleChargeSessionState.subscribeToInterests(new String[0]);
                    } else {
                      // Not logged in: complete at once so the chain moves straight on to
                      // logout().
                      return CompletableEmpty.INSTANCE;
                    }
                  }
                })
        )
        .andThen(userRepository.logout())
        .andThen(preferenceRepository.clearPreferences())
        .andThen(preferenceRepository.reset())
        .andThen(preferenceRepository.saveFavourites(java.util.Collections.<Long>emptyList()));

    // removeActivationCardAlarm.invoke() returns a deferred Completable, so the alarm is cancelled
    // only after every earlier clear step has completed.
    Completable clearUserSettings = cleanUpAccountSettings
        .andThen(chargeCardRepository.clear())
        .andThen(myVehicleRepository.clear())
        .andThen(chargeTokenOrderedRepository.clear())
        .andThen(currentSessionIdRepository.update(Unchanged.INSTANCE))
        .andThen(userDataRepository.clear())
        .andThen(removeActivationCardAlarm.invoke());

    Completable syncFirst = clearUserSettings
        .doOnComplete(new Action() {
          @Override
          public void run() {
            // Runs only on successful completion; an error anywhere upstream skips applyAll().
            userPropertiesTracker.applyAll();
          }
        })
        .doOnSubscribe(checkThread.createGuard("LogoutImpl"));

    return syncFirst;
  }

  @Override
  public Completable syncSecond() {
    // A reduced logout that leaves preferences, favourites, cards, vehicles, token orders, the
    // current session id and the activation-card alarm untouched.
    Completable syncSecond = userRepository.logout()
        .andThen(userDataRepository.clear())
        .doOnComplete(new Action() {
          @Override
          public void run() {
            userPropertiesTracker.applyAll();
          }
        })
        .doOnSubscribe(checkThread.createGuard("LogoutImpl"));

    return syncSecond;
  }
}
