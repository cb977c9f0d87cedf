package app.alarm;

import app.account.CardsChangeSource;
import app.account.SessionUpdateAction;
import app.core.domain.chargepoint.session.handling.ChargeSessionStateHandler;
import app.subscription.countries.ChargeCardRepository;
import app.core.domain.repository.ChargeTokenOrderedRepository;
import app.core.domain.repository.CurrentSessionIdRepository;
import app.subscription.countries.MyVehicleRepository;
import app.subscription.countries.PreferenceRepository;
import app.core.domain.repository.UserDataRepository;
import app.subscription.countries.UserRepository;
import app.guard.SubscriptionGuard;

import w1.a.a;

/**
 * Provider for LogoutUseCase; each get resolves all eleven dependency providers and builds a new
 * instance.
 */
public final class LogoutUseCaseFactory implements a {

  public final a<UserRepository> userRepository;
  public final a<PreferenceRepository> preferenceRepository;
  public final a<ChargeCardRepository> chargeCardRepository;
  public final a<MyVehicleRepository> myVehicleRepository;
  public final a<CurrentSessionIdRepository> currentSessionIdRepository;
  public final a<UserDataRepository> userDataRepository;
  public final a<ChargeTokenOrderedRepository> chargeTokenOrderedRepository;
  public final a<SubscriptionGuard> checkThread;
  public final a<SessionUpdateAction> removeActivationCardAlarm;
  public final a<ChargeSessionStateHandler> handleChargeSessionState;
  public final a<CardsChangeSource> userPropertiesTracker;

  public LogoutUseCaseFactory(
      a<UserRepository> userRepository,
      a<PreferenceRepository> preferenceRepository,
      a<ChargeCardRepository> chargeCardRepository,
      a<MyVehicleRepository> myVehicleRepository,
      a<CurrentSessionIdRepository> currentSessionIdRepository,
      a<UserDataRepository> userDataRepository,
      a<ChargeTokenOrderedRepository> chargeTokenOrderedRepository,
      a<SubscriptionGuard> checkThread,
      a<SessionUpdateAction> removeActivationCardAlarm,
      a<ChargeSessionStateHandler> handleChargeSessionState,
      a<CardsChangeSource> userPropertiesTracker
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
  public LogoutUseCase get() {
    // Arguments must stay in the constructor's order; several share the repository shape, so a
    // swap may still compile.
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

  /**
   * Static entry point equal to the constructor, taking providers in the same order.
   */
  public static LogoutUseCaseFactory create(
      a<UserRepository> userRepository,
      a<PreferenceRepository> preferenceRepository,
      a<ChargeCardRepository> chargeCardRepository,
      a<MyVehicleRepository> myVehicleRepository,
      a<CurrentSessionIdRepository> currentSessionIdRepository,
      a<UserDataRepository> userDataRepository,
      a<ChargeTokenOrderedRepository> chargeTokenOrderedRepository,
      a<SubscriptionGuard> checkThread,
      a<SessionUpdateAction> removeActivationCardAlarm,
      a<ChargeSessionStateHandler> handleChargeSessionState,
      a<CardsChangeSource> userPropertiesTracker
  ) {
    return new LogoutUseCaseFactory(
        userRepository, preferenceRepository, chargeCardRepository, myVehicleRepository,
        currentSessionIdRepository, userDataRepository, chargeTokenOrderedRepository, checkThread,
        removeActivationCardAlarm, handleChargeSessionState, userPropertiesTracker
    );
  }
}
