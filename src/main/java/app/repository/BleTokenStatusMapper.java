/*
 * Turns a BLE token result into a one-item stream of charge events. Failed becomes Voided and
 * Success becomes Refunded. The mapper is stateless and shared through INSTANCE.
 */
package app.repository;

import app.chargepoint.usecase.Charger;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;
import kotlin.NoWhenBranchMatchedException;

import java.util.Objects;

public final class BleTokenStatusMapper<T, R> implements Function {
  public static final BleTokenStatusMapper INSTANCE = new BleTokenStatusMapper();

  @Override 
  public Object apply(Object obj) {
    ChargePointRepositoryImpl.BleTokenResult bleTokenResult = (ChargePointRepositoryImpl.BleTokenResult) obj;
    // Failed is matched by equality with its singleton and Success by type. Any other result type
    // reaches the throw below.
    if (Objects.equals(bleTokenResult, ChargePointRepositoryImpl.BleTokenResult.Failed.INSTANCE)) {
      Charger.ChargeEvent.Voided noToken = Charger.ChargeEvent.Voided.INSTANCE;
      ObservableJust observableJust = new ObservableJust<>(noToken);
      return observableJust;
    }
    if (bleTokenResult instanceof ChargePointRepositoryImpl.BleTokenResult.Success) {
      Charger.ChargeEvent.Refunded tokenIsPresent = Charger.ChargeEvent.Refunded.INSTANCE;
      ObservableJust observableJust = new ObservableJust<>(tokenIsPresent);
      return observableJust;
    }
    // Reached only for a result that is neither the Failed singleton nor a Success.
    throw new NoWhenBranchMatchedException();
  }
}
