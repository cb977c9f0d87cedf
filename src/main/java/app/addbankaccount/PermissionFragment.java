/*
 * Headless helper that turns permission keys into runtime permission requests and records the
 * answers. After injection in onActivityCreated, it observes the requests subject on the ui
 * scheduler, and for each integer key pushed there, RequestPermissionAction maps it to a manifest
 * permission and requests it, using the key as the request code. onRequestPermissionsResult then
 * saves a Permission for that key with the grant outcome, through the repository on the worker
 * scheduler.
 */
package app.addbankaccount;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.presentation.injection.ChargeInjector;
import app.charging.session.Permission;
import app.subscription.countries.PermissionRepository;
import app.backend.mapping.PermissionMapper;
import app.di.fragment.SimpleViewHolder;
import app.load.response.ErrorFactory;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.ReplaySubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionFragment extends BaseBindingFragment {
  public PermissionRepository repository;
  public PermissionMapper permissionToManifest;

  public ErrorFactory errorBuilder;

  public Scheduler worker;

  public Scheduler ui;

  public final CompositeDisposable disposables3 = new CompositeDisposable();

  /**
   * ReplaySubject keeps every pushed key, so keys pushed before onActivityCreated subscribes are
   * still delivered; 16 is only the initial buffer capacity, not a limit.
   */
  public final ReplaySubject<Integer> requests = ReplaySubject.create(16);

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Injection must come first, since ui, worker, repository, permissionToManifest and
    // errorBuilder are read afterwards, and each read throws when the field is still null.
    ChargeInjector injector = (ChargeInjector) ((ChargeInjector.Builder) createSubcomponentBuilder(PermissionFragment.class))
        .module(new SimpleViewHolder())
        .build();

    injector.inject(this);

    Scheduler scheduler = this.ui;

    if (scheduler == null) {
      x1.m.b.i.g("ui");
      throw null;
    }

    Observable observable = requests.observeOn(scheduler);

    x1.m.b.i.c(observable, "requests\n            .observeOn(ui)");
    v1.c.l0.a.b(v1.c.n0.a.e(observable, new PermissionFragment.RequestPermissionAction(), null, null, 6), disposables3);
  }

  @Override
  public void onDestroy() {
    // Cleared in onDestroy rather than onDestroyView, so the request stream stays subscribed for
    // the fragment's whole life.
    disposables3.clear();

    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    x1.m.b.i.d(permissions, "permissions");
    x1.m.b.i.d(grantResults, "grantResults");

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // An interrupted request delivers no results; treat it as denied.
    boolean grant = grantResults.length > 0 && grantResults[0] == 0;
    PermissionRepository repository = this.repository;

    if (repository == null) {
      x1.m.b.i.g("repository");
      throw null;
    }

    // requestCode is the key RequestPermissionAction passed to requestPermissions, so the saved
    // Permission says which key was granted or denied; only the first grant result counts because
    // one permission is asked per request, and 0 equals PackageManager.PERMISSION_GRANTED.
    Completable update = repository.savePermission(new Permission(requestCode, grant));
    Scheduler scheduler = this.worker;

    if (scheduler == null) {
      x1.m.b.i.g("worker");
      throw null;
    }

    Completable completable = update.subscribeOn(scheduler);

    x1.m.b.i.c(completable, "repository.set(Permissio…     .subscribeOn(worker)");
    v1.c.l0.a.b(v1.c.n0.a.d(completable, null, null, 3), disposables3);
  }

  @Override
  public void onCleanup() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  public final class RequestPermissionAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    @Override
    public Unit invoke(Integer arg) {
      final PermissionMapper mapper = permissionToManifest;
      Integer permissionKey = (Integer) arg;

      if (mapper == null) {
        x1.m.b.i.g("permissionToManifest");
        throw null;
      }

      String permission = mapper.toPermission(permissionKey);

      if (permission != null) {
        x1.m.b.i.c(permission, "permissionToManifest.tra…sion: %d\", permissionKey)");
        Fragment fragment = PermissionFragment.this;
        String[] permissions = new String[]{permission};
        x1.m.b.i.c(permissionKey, "permissionKey");
        // The key doubles as the request code, which onRequestPermissionsResult reads back as the
        // Permission's key.
        fragment.requestPermissions(permissions, permissionKey);
        return Unit.INSTANCE;
      }

      // An unmapped key throws the errorBuilder's UnsupportedOperationException instead of
      // requesting anything.
      ErrorFactory errorFactory = PermissionFragment.this.errorBuilder;
      if (errorFactory != null) {
        UnsupportedOperationException exception = errorFactory.unsupported("get permission: %d", permissionKey);
        x1.m.b.i.c(exception, "errorBuilder.unsupported…sion: %d\", permissionKey)");
        throw exception;
      }

      x1.m.b.i.g("errorBuilder");
      throw null;
    }

    public RequestPermissionAction() {
      super(1);
    }
  }
}
