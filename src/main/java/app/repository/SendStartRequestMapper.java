/*
 * Decides how the start request flow goes on after the transaction state was read for a session.
 * When a state was read, it merges the state stream with the given Single. It logs at debug level
 * for the first declared state and warns for any other. When the read failed, it emits Finishing
 * alone. Logs are written only while the repository has debugging enabled.
 */
package app.repository;

import app.ble.uuid.CharacteristicNames.ChargingControlService;
import app.optional.Required;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;
import kotlin.NoWhenBranchMatchedException;

import java.util.Objects;

/**
 * Handles the state read before the start request; emits finishing when the state could not be read.
 */
public final class SendStartRequestMapper<T, R> implements Function {
  public final ActiveSessionRepositoryImpl repository;
  public final String sessionId;
  public final Observable stateObservable;
  /**
   * Despite its name, this holds a Single that is merged into the state stream in both read
   * branches.
   */
  public final Single scheduler;

  public SendStartRequestMapper(ActiveSessionRepositoryImpl activeSessionRepositoryImpl, String str, Observable observable, Single single) {
    this.repository = activeSessionRepositoryImpl;
    this.sessionId = str;
    this.stateObservable = observable;
    this.scheduler = single;
  }

  @Override 
  public Object apply(Object obj) {
    Required required = (Required) obj;
    Observable observable;
    if (required instanceof Required.Present) {
      // The read number is used as an index into the enum's values, so a value outside that range
      // throws ArrayIndexOutOfBoundsException. Ordinal 0, the first declared state, is the
      // expected one.
      ChargingControlService.StartTransactionState startTransactionState = ChargingControlService.StartTransactionState.values()[((Number) ((Required.Present) required).value).intValue()];
      if (startTransactionState.ordinal() != 0) {
        ActiveSessionRepositoryImpl activeSessionRepositoryImpl = this.repository;
        if (activeSessionRepositoryImpl.debugEnabled) {
          activeSessionRepositoryImpl.logger.formatWarn("ActiveSessionRepositoryImpl", "sendStartRequest (" + this.sessionId + "): read state: illegal state " + startTransactionState + " still trying");
        }
        // Both branches continue the same way; the state read only changes the log message.
        observable = this.stateObservable.mergeWith(this.scheduler);
      } else {
        ActiveSessionRepositoryImpl activeSessionRepositoryImpl = this.repository;
        if (activeSessionRepositoryImpl.debugEnabled) {
          activeSessionRepositoryImpl.logger.debug("ActiveSessionRepositoryImpl", "sendStartRequest (" + this.sessionId + "): read state: state IDLE");
        }
        observable = this.stateObservable.mergeWith(this.scheduler);
      }
    } else if (Objects.equals(required, Required.Missing.INSTANCE)) {
      ActiveSessionRepositoryImpl activeSessionRepositoryImpl = this.repository;
      if (activeSessionRepositoryImpl.debugEnabled) {
        activeSessionRepositoryImpl.logger.formatWarn("ActiveSessionRepositoryImpl", "sendStartRequest (" + this.sessionId + "): read state: failed to read state");
      }
      // A failed read ends the stream with Finishing rather than an error, so subscribers see one
      // normal value and then completion.
      ActiveSessionRepositoryImpl.ChargingStateResult finishing = ActiveSessionRepositoryImpl.ChargingStateResult.ChargingResult.UnknownValueResult.Finishing.INSTANCE;
      ObservableJust observableJust = new ObservableJust<>(finishing);
      return observableJust;
    } else {
      // Only Present and the Missing singleton are expected; anything else throws.
      throw new NoWhenBranchMatchedException();
    }
    return observable;
  }
}
