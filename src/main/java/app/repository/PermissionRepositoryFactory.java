/*
 * Injection provider that builds a new PermissionRepositoryImpl on each get call from the current
 * values of four providers: the application, the error factory, the charger store and the
 * permission mapper. Nothing is cached here, so any sharing depends on how the given providers are
 * scoped.
 */
package app.repository;

import android.app.Application;

import app.backend.mapping.PermissionMapper;
import app.charging.repository.ChargerStore;
import app.load.response.ErrorFactory;

import javax.inject.Provider;

public final class PermissionRepositoryFactory implements Provider {

  public PermissionRepositoryFactory(Provider<Application> applicationProvider,
                                     Provider<ErrorFactory> errorBuilderProvider,
                                     Provider<ChargerStore> localStoreProvider,
                                     Provider<PermissionMapper> permissionProvider) {
    this.applicationProvider = applicationProvider;
    this.errorBuilderProvider = errorBuilderProvider;
    this.localStoreProvider = localStoreProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public Object get() {
    // The argument order matches PermissionRepositoryImpl's constructor, which rejects a null for
    // any of the four.
    return new PermissionRepositoryImpl(
      applicationProvider.get(),
      errorBuilderProvider.get(),
      localStoreProvider.get(),
      permissionProvider.get());
  }

  public final Provider<Application> applicationProvider;

  public final Provider<ErrorFactory> errorBuilderProvider;

  public final Provider<ChargerStore> localStoreProvider;

  public final Provider<PermissionMapper> permissionProvider;
}
