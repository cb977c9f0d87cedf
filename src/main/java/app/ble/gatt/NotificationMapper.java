package app.ble.gatt;

import io.reactivex.Observable;

import app.optional.Required;

import v1.c.i0.e.e.q0;

/**
 * Success becomes an empty stream, so only the change events come through. Missing becomes the
 * Unavailable error.
 */
public final class NotificationMapper<T, R> implements v1.c.h0.k {
  public static final NotificationMapper INSTANCE = new NotificationMapper<>();

  @Override
  public Object apply(Object it) {
    Required required = (Required) it;
    Observable<Object> result;
    if (required instanceof Required.Present) {
      result = q0.a;
    } else {
      if (!x1.m.b.i.a(required, Required.Missing.INSTANCE)) {
        throw new kotlin.NoWhenBranchMatchedException();
      }
      result = Observable.z(Peripheral.Unavailable.INSTANCE);
    }
    return result;
  }
}
