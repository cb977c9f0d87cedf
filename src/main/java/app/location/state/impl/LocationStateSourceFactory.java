/*
 * Creates a LocationStateSourceImpl on each get call from the objects its four held sources return
 * at that moment.
 */
package app.location.state.impl;

import app.account.PermissionChecker;
import app.account.PermissionObtainer;
import app.location.repo.LocationRepository;
import app.subscription.countries.PermissionAction;

import w1.a.a;

public final class LocationStateSourceFactory implements a {
   public final a<PermissionChecker> checkPermissionProvider;
   public final a<PermissionAction> permissionActionProvider;
   public final a<PermissionObtainer> obtainPermissionProvider;
   public final a<LocationRepository> repositoryProvider;

   /**
    * The parameter order (obtain, check, action, repository) matches LocationStateSourceImpl's
    * constructor, while the fields are declared in a different order.
    */
   public LocationStateSourceFactory(a<PermissionObtainer> obtainPermissionProvider, a<PermissionChecker> checkPermissionProvider, a<PermissionAction> permissionActionProvider, a<LocationRepository> repositoryProvider) {
      this.obtainPermissionProvider = obtainPermissionProvider;
      this.checkPermissionProvider = checkPermissionProvider;
      this.permissionActionProvider = permissionActionProvider;
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public Object get() {
      return new LocationStateSourceImpl(this.obtainPermissionProvider.get(), this.checkPermissionProvider.get(), this.permissionActionProvider.get(), this.repositoryProvider.get());
   }
}
