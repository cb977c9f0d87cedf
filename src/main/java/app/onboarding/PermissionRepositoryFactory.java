package app.onboarding;

import app.backend.mapping.PermissionMapper;

import q1.b.c.l;

import v1.c.w;

import w1.a.a;

/**
 * Builds a new repository on each get, pulling every dependency from its provider at that moment.
 */
public final class PermissionRepositoryFactory implements a {
  public final a<PermissionMapper> permissionToManifestProvider;
  public final a<l> activityProvider;

  public final a<w> workerProvider;

  public final a<w> uiProvider;

  public PermissionRepositoryFactory(a<PermissionMapper> permissionToManifestProvider, a<l> activityProvider,
      a<w> workerProvider, a<w> uiProvider) {
    this.permissionToManifestProvider = permissionToManifestProvider;
    this.activityProvider = activityProvider;
    this.workerProvider = workerProvider;
    this.uiProvider = uiProvider;
  }

  @Override
  public Object get() {
    // Argument order must match the constructor: mapper, activity, worker, ui.
    return new PermissionRepositoryImpl(permissionToManifestProvider.get(), activityProvider.get(), workerProvider.get(), uiProvider.get());
  }
}
