/*
 * Builds the location state stream in three steps: the permission is obtained, then checked, then
 * the location settings are read if it was granted. The steps are chained as Singles and turned
 * into an Observable that emits one Grant and then stays open.
 */
package app.location.state.impl;

import app.account.PermissionChecker;
import app.account.PermissionObtainer;
import app.ext.common.CommonExtensionsKt;
import app.location.repo.LocationRepository;
import app.location.state.LocationStateSource;
import app.permission.Grant;
import app.subscription.countries.PermissionAction;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableNever;

import x1.m.b.i;

public final class LocationStateSourceImpl implements LocationStateSource {
   public final PermissionChecker checkPermission;
   public final PermissionAction permissionAction;
   public final PermissionObtainer obtainPermission;
   public final LocationRepository repository;

   public LocationStateSourceImpl(PermissionObtainer obtainPermission, PermissionChecker checkPermission, PermissionAction permissionAction, LocationRepository repository) {
      i.d(obtainPermission, "obtainPermission");
      i.d(checkPermission, "checkPermission");
      i.d(permissionAction, "permissionAction");
      i.d(repository, "repository");
      this.obtainPermission = obtainPermission;
      this.checkPermission = checkPermission;
      this.permissionAction = permissionAction;
      this.repository = repository;
   }

   @Override
   public Observable<Grant> observeStates() {
      // obtain is called with 1 and permissionAction. concatWith with a never-ending Observable
      // keeps the stream from completing after its single Grant; an error in any step still ends
      // it.
      Observable observable = this.obtainPermission.obtain(1, this.permissionAction, null).flatMap((Function)(new Function() {
         @Override
         public Object apply(Object value) {
            // The Integer from obtain goes to checkPermission.check along with false, and the
            // Boolean it yields drives LocationEnabledCheck.
            Integer result = (Integer)value;
            i.d(result, "it");
            PermissionChecker checker = LocationStateSourceImpl.this.checkPermission;
            return checker.check(result, false).flatMap(new LocationEnabledCheck(LocationStateSourceImpl.this));
         }
      })).toObservable().concatWith(ObservableNever.INSTANCE);
      i.c(observable, "obtainPermission(Permiss…tWith(Observable.never())");
      return observable;
   }
}
