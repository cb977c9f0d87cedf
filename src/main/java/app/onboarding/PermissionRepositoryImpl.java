/*
 * Implements PermissionAction by delegating to a headless PermissionFragment tagged
 * PermissionRepositoryImpl-Worker. requestPermission maps the key to a manifest permission, finds
 * or adds that fragment and pushes the key into its requests subject; the fragment asks the user
 * and stores the answer, while the returned Single only echoes the key. shouldShowRationale asks
 * the activity about the mapped permission. Both run their callable on the ui scheduler and emit
 * on worker, and an unmapped key fails the Single with an UnsupportedOperationException.
 */
package app.onboarding;

import android.app.Activity;
import android.os.Build;

import app.addbankaccount.PermissionFragment;
import app.backend.mapping.PermissionMapper;
import app.ext.common.CommonExtensionsKt;
import app.load.response.ErrorFactory;
import app.subscription.countries.PermissionAction;

import java.util.concurrent.Callable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import x1.m.b.i;

public final class PermissionRepositoryImpl implements PermissionAction {
  public final PermissionMapper permissionToManifest;
  public final AppCompatActivity activity;

  public final Scheduler worker;

  public final Scheduler ui;

  public final ErrorFactory errorBuilder;

  public PermissionRepositoryImpl(PermissionMapper permissionToManifest, AppCompatActivity activity, Scheduler worker, Scheduler ui) {
    i.d(permissionToManifest, "permissionToManifest");
    i.d(activity, "activity");
    i.d(worker, "worker");
    i.d(ui, "ui");

    this.permissionToManifest = permissionToManifest;
    this.activity = activity;
    this.worker = worker;
    this.ui = ui;

    this.errorBuilder = CommonExtensionsKt.remoteConfig;
  }

  @Override
  public Single<Integer> requestPermission(final int requestCode) {
    Callable task = new Callable() {
      @Override
      public Object call() {
        PermissionFragment permissions;

        final String permission = permissionToManifest.toPermission(requestCode);

        if (permission == null) {
          UnsupportedOperationException exception = errorBuilder.unsupported("request permission: %d", requestCode);
          i.c(exception, "errorBuilder.unsupported…    key\n                )");
          throw exception;
        }
        i.c(permission, "permissionToManifest.tra…    key\n                )");

        // Looking up by tag reuses one fragment per activity, so repeated requests share a single
        // requests subject instead of adding duplicates.
        permissions = (PermissionFragment) activity.getSupportFragmentManager().findFragmentByTag("PermissionRepositoryImpl-Worker");
        if (permissions == null) {
          permissions = new PermissionFragment();
          FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
          // Adding with a tag and no container creates a fragment without a view; commitNow runs
          // the transaction at once, before the key is pushed.
          transaction.add(permissions, "PermissionRepositoryImpl-Worker");
          transaction.commitNow();
        }
        // Even if the fragment has not yet subscribed, the replaying subject holds this key until
        // it does.
        permissions.requests.onNext(requestCode);

        return requestCode;
      }
    };
    // The callable runs on ui, where the activity and its fragment manager are used; only the
    // emitted value moves to worker.
    Single single = new SingleFromCallable(task)
        .subscribeOn(ui)
        .observeOn(worker);
    i.c(single, "Single.fromCallable {\n  …       .observeOn(worker)");
    return single;
  }

  @Override
  public Single<Boolean> shouldShowRationale(final int requestCode) {
    Callable task = new Callable() {
      @Override
      public Object call() {
        final String permission = permissionToManifest.toPermission(requestCode);
        boolean rationale = false;
        if (permission == null) {
          UnsupportedOperationException exception = errorBuilder.unsupported("should rationale permission: %d", requestCode);
          i.c(exception, "errorBuilder.unsupported…ale permission: %d\", key)");
          throw exception;
        }
        i.c(permission, "permissionToManifest.tra…ale permission: %d\", key)");

        Activity host = activity;
        int unused = q1.h.b.a.b;
        // Below API 23 there are no runtime permission prompts, so the answer is always false
        // there.
        if (Build.VERSION.SDK_INT >= 23 && host.shouldShowRequestPermissionRationale(permission)) {
          rationale = true;
        }

        return rationale;
      }
    };
    Single single = new SingleFromCallable(task)
        .subscribeOn(ui)
        .observeOn(worker);
    i.c(single, "Single.fromCallable {\n  …       .observeOn(worker)");
    return single;
  }
}
