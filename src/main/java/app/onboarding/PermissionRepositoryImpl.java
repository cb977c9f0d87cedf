package app.onboarding;

import android.app.Activity;
import android.os.Build;

import app.addbankaccount.PermissionFragment;
import app.backend.mapping.PermissionMapper;
import app.ext.common.CommonExtensionsKt;
import app.load.response.ErrorFactory;
import app.subscription.countries.PermissionRepository;

import java.util.concurrent.Callable;

import q1.b.c.l;
import q1.n.a.r;

import v1.c.i0.e.f.o;
import v1.c.w;
import v1.c.x;

import x1.m.b.i;

public final class PermissionRepositoryImpl implements PermissionRepository {
  public final PermissionMapper permissionToManifest;
  public final l activity;

  public final w worker;

  public final w ui;

  public final ErrorFactory errorBuilder;

  public PermissionRepositoryImpl(PermissionMapper permissionToManifest, l activity, w worker, w ui) {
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
  public x<Integer> requestPermission(final int requestCode) {
    Callable task = new Callable() {
      @Override
      public Object call() {
        PermissionFragment permissions;

        final String permission = permissionToManifest.toPermission(requestCode);

        // Keys with no manifest permission fail the Single instead of queuing a request.
        if (permission == null) {
          UnsupportedOperationException exception = errorBuilder.unsupported("request permission: %d", requestCode);
          i.c(exception, "errorBuilder.unsupported…    key\n                )");
          throw exception;
        }
        i.c(permission, "permissionToManifest.tra…    key\n                )");

        // Reuses the fragment under this tag so repeated calls share one request stream; a new one
        // is added only when none is attached.
        permissions = (PermissionFragment) activity.getSupportFragmentManager().c("PermissionRepositoryImpl-Worker");
        if (permissions == null) {
          permissions = new PermissionFragment();
          r transaction = activity.getSupportFragmentManager().a();
          transaction.g(0, permissions, "PermissionRepositoryImpl-Worker", 1);
          transaction.d();
        }
        permissions.requests.e(requestCode);

        return requestCode;
      }
    };
    // The callable runs on ui, because it touches the fragment manager and activity; results are
    // then observed on worker.
    x single = new o(task)
        .A(ui)
        .u(worker);
    i.c(single, "Single.fromCallable {\n  …       .observeOn(worker)");
    return single;
  }

  @Override
  public x<Boolean> shouldShowRationale(final int requestCode) {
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
        // Below API 23 the result is always false.
        if (Build.VERSION.SDK_INT >= 23 && host.shouldShowRequestPermissionRationale(permission)) {
          rationale = true;
        }

        return rationale;
      }
    };
    x single = new o(task)
        .A(ui)
        .u(worker);
    i.c(single, "Single.fromCallable {\n  …       .observeOn(worker)");
    return single;
  }
}
