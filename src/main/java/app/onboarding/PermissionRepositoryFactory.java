/*
 * Builds a new PermissionRepositoryImpl on each get call, taking the mapper, activity and two
 * schedulers from the four held fields, each read through its own get at that moment.
 */
package app.onboarding;

import app.backend.mapping.PermissionMapper;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Scheduler;

import w1.a.a;

public final class PermissionRepositoryFactory implements a {
  public final a<PermissionMapper> permissionToManifestProvider;
  public final a<AppCompatActivity> activityProvider;

  public final a<Scheduler> workerProvider;

  public final a<Scheduler> uiProvider;

  public PermissionRepositoryFactory(a<PermissionMapper> permissionToManifestProvider, a<AppCompatActivity> activityProvider,
      a<Scheduler> workerProvider, a<Scheduler> uiProvider) {
    this.permissionToManifestProvider = permissionToManifestProvider;
    this.activityProvider = activityProvider;
    this.workerProvider = workerProvider;
    this.uiProvider = uiProvider;
  }

  @Override
  public Object get() {
    // Argument order matches the constructor: mapper, activity, worker scheduler, ui scheduler;
    // swapping the two schedulers would not be caught by the types.
    return new PermissionRepositoryImpl(permissionToManifestProvider.get(), activityProvider.get(), workerProvider.get(), uiProvider.get());
  }
}
