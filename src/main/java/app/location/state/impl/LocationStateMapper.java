/*
 * A stateless shared function that wraps a LocationSettingsResult in Grant.Granted, so the
 * settings outcome travels along with the granted state.
 */
package app.location.state.impl;

import app.permission.Grant;

import com.google.android.gms.location.LocationSettingsResult;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class LocationStateMapper<T, R> implements Function {
   public static final LocationStateMapper INSTANCE = new LocationStateMapper();

   @Override
   public Object apply(Object value) {
      LocationSettingsResult status = (LocationSettingsResult)value;
      i.d(status, "it");
      return new Grant.Granted(status);
   }
}
