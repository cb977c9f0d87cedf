/*
 * Lets a start transaction state through only when it is START_ACCEPTED, START_REJECTED or ERROR.
 * Every other state is filtered out of the stream.
 */
package app.repository;

import app.ble.uuid.CharacteristicNames.ChargingControlService;
import io.reactivex.functions.Predicate;
import kotlin.collections.CollectionsKt;

public final class IsStartStateFilter<T> implements Predicate {
  public static final IsStartStateFilter INSTANCE = new IsStartStateFilter();

  @Override 
  public boolean test(Object obj) {
    ChargingControlService.StartTransactionState startTransactionState = (ChargingControlService.StartTransactionState) obj;
    // A new three-item list is built on each call. The membership check uses equals, so a null
    // state returns false.
    return CollectionsKt.listOf(new ChargingControlService.StartTransactionState[]{ChargingControlService.StartTransactionState.START_ACCEPTED, ChargingControlService.StartTransactionState.START_REJECTED, ChargingControlService.StartTransactionState.ERROR}).contains(startTransactionState);
  }
}
