package app.alarm;

import app.account.CardsChangeSource;
import app.account.SessionUpdateAction;
import app.account.SyncCompletables;
import app.core.domain.chargepoint.session.handling.ChargeSessionStateHandler;
import app.charging.session.Unchanged;
import app.subscription.countries.ChargeCardRepository;
import app.core.domain.repository.ChargeTokenOrderedRepository;
import app.core.domain.repository.CurrentSessionIdRepository;
import app.subscription.countries.MyVehicleRepository;
import app.subscription.countries.PreferenceRepository;
import app.core.domain.repository.UserDataRepository;
import app.subscription.countries.UserRepository;
import app.vehicle.VehicleFilter;
import app.guard.SubscriptionGuard;

import io.reactivex.Completable;
import v1.c.h0.a;
import v1.c.h0.k;

/**
 * Clears local account state on logout and then refreshes tracked user properties.
 */
public final class LogoutUseCase implements SyncCompletables {

  public final UserRepository userRepository;
  public final PreferenceRepository preferenceRepository;
  public final ChargeCardRepository chargeCardRepository;
  public final MyVehicleRepository myVehicleRepository;
  public final CurrentSessionIdRepository currentSessionIdRepository;
  public final UserDataRepository userDataRepository;
  public final ChargeTokenOrderedRepository chargeTokenOrderedRepository;
  public final SubscriptionGuard checkThread;
  public final SessionUpdateAction removeActivationCardAlarm;
  public final ChargeSessionStateHandler handleChargeSessionState;
  public final CardsChangeSource userPropertiesTracker;

  public LogoutUseCase(
      UserRepository userRepository,
      PreferenceRepository preferenceRepository,
      ChargeCardRepository chargeCardRepository,
      MyVehicleRepository myVehicleRepository,
      CurrentSessionIdRepository currentSessionIdRepository,
      UserDataRepository userDataRepository,
      ChargeTokenOrderedRepository chargeTokenOrderedRepository,
      SubscriptionGuard checkThread,
      SessionUpdateAction removeActivationCardAlarm,
      ChargeSessionStateHandler handleChargeSessionState,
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
  public b syncFirst() {
    // Steps run strictly in sequence; a failure stops the rest, so later stores keep their data.
    Completable cleanUpAccountSettings = preferenceRepository.setVehicleFilter(VehicleFilter.Unspecified.INSTANCE)
        .c(
            userRepository.observeLoggedIn().firstOrError()
                .flatMapCompletable(new k<Boolean, b>() {
                  @Override
                  public b apply(Boolean it) {
                    if (it) {
                      // The session state handler runs only while a user is still logged in,
                      // before the user record is deleted below.
                      return handleChargeSessionState.handle(new String[0]);
                    } else {
                      return v1.c.i0.e.a.e.a;
                    }
                  }
                })
        )
        .c(userRepository.delete())
        .c(preferenceRepository.clearSettings())
        .c(new io.reactivex.internal.operators.completable.CompletableFromObservable<>(preferenceRepository.observeSettings()))
        .c(preferenceRepository.clearLoginSettings());

    // Local stores are cleared only after the account and preference cleanup has finished.
    Completable clearUserSettings = cleanUpAccountSettings
        .andThen(chargeCardRepository.clear())
        .andThen(myVehicleRepository.clear())
        .c(chargeTokenOrderedRepository.clear())
        .c(currentSessionIdRepository.update(Unchanged.INSTANCE))
        .c(userDataRepository.clear())
        .c(removeActivationCardAlarm.invoke());

    Completable syncFirst = clearUserSettings
        .j(new a() {
          @Override
          public void run() {
            // Runs only after every clear succeeded, so tracked properties reflect the emptied
            // state.
            userPropertiesTracker.applyAll();
          }
        })
        .m(checkThread.createGuard("LogoutImpl"));

    return syncFirst;
  }

  @Override
  public b syncSecond() {
    // Lighter path: drops only the user record and user data, leaving preferences, cards, vehicles
    // and alarms untouched.
    Completable syncSecond = userRepository.delete()
        .c(userDataRepository.clear())
        .j(new a() {
          @Override
          public void run() {
            userPropertiesTracker.applyAll();
          }
        })
        .m(checkThread.createGuard("LogoutImpl"));

    return syncSecond;
  }
}
