/*
 * Turns observeCharacteristic2's registration result into an Observable. Present gives
 * ObservableNever, which emits nothing and never ends, so the merged stream stays open. Missing
 * gives an error with Peripheral.Unavailable, which ends that stream.
 */
package app.ble.gatt;

import io.reactivex.Observable;

import app.optional.Required;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableNever;

public final class NotificationMapper<T, R> implements Function {
  public static final NotificationMapper INSTANCE = new NotificationMapper<>();

  @Override
  public Object apply(Object it) {
    Required required = (Required) it;
    Observable<Object> result;
    if (required instanceof Required.Present) {
      result = ObservableNever.INSTANCE;
    } else {
      if (!x1.m.b.i.a(required, Required.Missing.INSTANCE)) {
        throw new kotlin.NoWhenBranchMatchedException();
      }
      result = Observable.error(Peripheral.Unavailable.INSTANCE);
    }
    return result;
  }
}
