/*
 * Builds a new BarcodeCaptureViewImpl on each get call from the holder's activity and
 * CameraScanBinding and a PermissionAction taken from its provider.
 */
package app.di.activity2;

import app.charging.ui.BarcodeCaptureViewImpl;

import app.subscription.countries.PermissionAction;

import javax.inject.Provider;

public final class SessionControllerFactory implements Provider {
  public final BarcodeCaptureHolder holder;

  public final Provider<PermissionAction> repositoryProvider;

  public SessionControllerFactory(BarcodeCaptureHolder holder,
      Provider<PermissionAction> repositoryProvider) {
    this.holder = holder;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    // A fresh PermissionAction is fetched on every call, and the holder's fields are passed on
    // without null checks.
    PermissionAction repository = repositoryProvider.get();
    return new BarcodeCaptureViewImpl(holder.activity, holder.session, repository);
  }
}
