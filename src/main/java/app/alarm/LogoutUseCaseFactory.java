/*
 * Holds one injected a instance per LogoutUseCase dependency and builds a new LogoutUseCase from
 * them on each get() call. The static create method and the constructor take the same eleven
 * arguments in the same order, and create only forwards them to the constructor. Nothing is
 * resolved when the factory is built; each dependency is fetched through its field's get() at the
 * moment a LogoutUseCase is made.
 */
package app.alarm;

import app.account.CardsChangeSource;
import app.account.SessionUpdateAction;
import app.push.interests.InterestsSubscriber;
import app.subscription.countries.ChargeCardRepository;
import app.subscription.countries.ChargeTokenOrderRepository;
import app.domain.subscription.CurrentSessionRepository;
import app.subscription.countries.MyVehicleRepository;
import app.subscription.countries.PreferenceRepository;
import app.subscription.countries.ClearRepository;
import app.subscription.countries.UserRepository;
import app.guard.SubscriptionGuard;

import w1.a.a;

public final class LogoutUseCaseFactory implements a {

  /**
   * Field names match those in LogoutUseCase. checkThread, removeActivationCardAlarm,
   * handleChargeSessionState and userPropertiesTracker supply the SubscriptionGuard,
   * SessionUpdateAction, InterestsSubscriber and CardsChangeSource respectively.
   */
  public final a<UserRepository> userRepository;
  public final a<PreferenceRepository> preferenceRepository;
  public final a<ChargeCardRepository> chargeCardRepository;
  public final a<MyVehicleRepository> myVehicleRepository;
  public final a<CurrentSessionRepository> currentSessionIdRepository;
  public final a<ClearRepository> userDataRepository;
  public final a<ChargeTokenOrderRepository> chargeTokenOrderedRepository;
  public final a<SubscriptionGuard> checkThread;
  public final a<SessionUpdateAction> removeActivationCardAlarm;
  public final a<InterestsSubscriber> handleChargeSessionState;
  public final a<CardsChangeSource> userPropertiesTracker;

  public LogoutUseCaseFactory(
      a<UserRepository> userRepository,
      a<PreferenceRepository> preferenceRepository,
      a<ChargeCardRepository> chargeCardRepository,
      a<MyVehicleRepository> myVehicleRepository,
      a<CurrentSessionRepository> currentSessionIdRepository,
      a<ClearRepository> userDataRepository,
      a<ChargeTokenOrderRepository> chargeTokenOrderedRepository,
      a<SubscriptionGuard> checkThread,
      a<SessionUpdateAction> removeActivationCardAlarm,
      a<InterestsSubscriber> handleChargeSessionState,
      a<CardsChangeSource> userPropertiesTracker
  ) {
    // Only stores the references; no get() is called here, so building the factory creates none of
    // the dependencies.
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
  public LogoutUseCase get() {
    // Arguments are passed in LogoutUseCase's constructor order. Calling get() twice yields two
    // distinct LogoutUseCase objects, and whether they share repositories depends only on what
    // each field's get() returns.
    return new LogoutUseCase(
        userRepository.get(),
        preferenceRepository.get(),
        chargeCardRepository.get(),
        myVehicleRepository.get(),
        currentSessionIdRepository.get(),
        userDataRepository.get(),
        chargeTokenOrderedRepository.get(),
        checkThread.get(),
        removeActivationCardAlarm.get(),
        handleChargeSessionState.get(),
        userPropertiesTracker.get()
    );
  }

  public static LogoutUseCaseFactory create(
      a<UserRepository> userRepository,
      a<PreferenceRepository> preferenceRepository,
      a<ChargeCardRepository> chargeCardRepository,
      a<MyVehicleRepository> myVehicleRepository,
      a<CurrentSessionRepository> currentSessionIdRepository,
      a<ClearRepository> userDataRepository,
      a<ChargeTokenOrderRepository> chargeTokenOrderedRepository,
      a<SubscriptionGuard> checkThread,
      a<SessionUpdateAction> removeActivationCardAlarm,
      a<InterestsSubscriber> handleChargeSessionState,
      a<CardsChangeSource> userPropertiesTracker
  ) {
    // Same argument order as the constructor. Adding a dependency means updating the fields, the
    // constructor, get() and this method together.
    return new LogoutUseCaseFactory(
        userRepository, preferenceRepository, chargeCardRepository, myVehicleRepository,
        currentSessionIdRepository, userDataRepository, chargeTokenOrderedRepository, checkThread,
        removeActivationCardAlarm, handleChargeSessionState, userPropertiesTracker
    );
  }
}
