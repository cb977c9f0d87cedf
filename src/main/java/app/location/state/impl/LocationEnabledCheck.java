/*
 * Runs after the permission check. A granted permission reads the repository's location settings
 * and maps them to Grant.Granted. A refused permission yields Grant.None at once, without calling
 * the repository.
 */
package app.location.state.impl;

import app.permission.Grant;

import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class LocationEnabledCheck<T, R> implements Function {
   public final LocationStateSourceImpl outer;

   public LocationEnabledCheck(LocationStateSourceImpl outer) {
      this.outer = outer;
   }

   @Override
   public Object apply(Object value) {
      Boolean permissionGranted = (Boolean)value;
      i.d(permissionGranted, "permissionGranted");
      boolean granted = permissionGranted.booleanValue();
      // LocationStateMapper.INSTANCE is shared and stateless, so one object serves every call.
      if(granted) {
         return this.outer.repository.getLocationStatus().map((Function)LocationStateMapper.INSTANCE);
      } else {
         Grant.None noPermission = Grant.None.INSTANCE;
         Single single = (Single)(new SingleJust(noPermission));
         i.c(single, "Single.just(LocationStates.NoPermission)");
         return single;
      }
   }
}
