/*
 * Answers and records Android runtime permission state for permissions identified by integer keys.
 * PermissionMapper turns a key into a manifest permission string, and
 * ContextCompat.checkSelfPermission on the application context decides whether it is granted.
 * observePermission streams stored Permission values from ChargerStore and writes a granted entry
 * when the system already grants it. savePermission writes a given entry, and isPermissionGranted
 * asks only the system. A key the mapper cannot translate fails with the ErrorFactory's
 * unsupported error.
 */
package app.repository;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.charging.repository.ChargerStore;
import app.backend.mapping.PermissionMapper;
import app.charging.session.Permission;
import app.load.response.ErrorFactory;
import app.subscription.countries.PermissionRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Action;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PermissionRepositoryImpl implements PermissionRepository {
  @NotNull
  @Override
  public Completable savePermission(@NotNull final Permission permission) {
    Intrinsics.checkParameterIsNotNull(permission, "permission");
    // fromAction delays the store write until subscription and completes once saveCharger returns.
    // Nothing is written if nobody subscribes.
    Completable completable = Completable.fromAction(new Action() {
      public final void run() {
        localStore.saveCharger(permission);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {…tem(permission)\n        }");
    return completable;
  }

  @NotNull
  @Override
  public Observable<Permission> observePermission(final int name, final boolean isSystemRequired) {
    // defer runs the mapping, the system check and any store write again for each subscriber,
    // rather than when this method is called.
    Observable<Permission> observable = Observable.defer(new Callable<ObservableSource<? extends Permission>>() {
      public final Observable<Permission> call() {
        Observable<Permission> observable;
        String manifest = permissionToManifest.toPermission(name);
        if (manifest == null) {
          // An unknown key yields an error stream instead of throwing, with the key filled into
          // the %d message.
          observable = Observable.error(errorBuilder.unsupported("get permission: %d", name));
          Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.error(errorBu…et permission: %d\", key))");
        }
        else {
          Context checkContext = application.getApplicationContext();
          boolean isChecked = ContextCompat.checkSelfPermission(checkContext, manifest) == PackageManager.PERMISSION_GRANTED;
          observable = localStore.observeChargers(name, isSystemRequired);
          // Only a granted result is written. A denied check stores nothing, so an entry saved
          // earlier stays as it is.
          if (isChecked) {
            localStore.saveCharger(new Permission(name, true));
          }
        }
        return observable;
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     …)\n            }\n        }");
    return observable;
  }

  @NotNull
  @Override
  public Single<Boolean> isPermissionGranted(final int name) {
    // fromCallable runs the check once per subscription, and the thrown unsupported error becomes
    // the Single's error signal.
    Single<Boolean> single = Single.fromCallable(new Callable<Boolean>() {
      public final Boolean call() {
        String manifest = permissionToManifest.toPermission(name);
        if (manifest == null) {
          UnsupportedOperationException error = errorBuilder.unsupported("get permission: %d", name);
          Intrinsics.checkExpressionValueIsNotNull(error, "errorBuilder.unsupported…get permission: %d\", key)");
          throw error;
        }
        Intrinsics.checkExpressionValueIsNotNull(manifest, "permissionToManifest.tra…get permission: %d\", key)");
        Context context = application.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "application.applicationContext");
        // Reads live system state only; the store is neither read nor updated here.
        return (ContextCompat.checkSelfPermission(context, manifest) == PackageManager.PERMISSION_GRANTED);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  …nContext, name)\n        }");
    return single;
  }

  public PermissionRepositoryImpl(@NotNull Application application,
                                  @NotNull ErrorFactory errorBuilder,
                                  @NotNull ChargerStore localStore,
                                  @NotNull PermissionMapper permissionToManifest) {
    Intrinsics.checkParameterIsNotNull(application, "application");
    Intrinsics.checkParameterIsNotNull(errorBuilder, "errorBuilder");
    Intrinsics.checkParameterIsNotNull(localStore, "localStore");
    Intrinsics.checkParameterIsNotNull(permissionToManifest, "permissionToManifest");
    this.application = application;
    this.errorBuilder = errorBuilder;
    this.localStore = localStore;
    this.permissionToManifest = permissionToManifest;
  }

  public final ErrorFactory errorBuilder;
  public final ChargerStore localStore;
  public final Application application;
  public final PermissionMapper permissionToManifest;
}
