package app.addbankaccount;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.presentation.injection.ChargeInjector;
import app.charging.session.Permission;
import app.subscription.countries.PermissionResultRepository;
import app.backend.mapping.PermissionMapper;
import app.di.fragment.SimpleViewHolder;
import app.load.response.ErrorFactory;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionFragment extends BaseBindingFragment {
  public PermissionResultRepository repository;
  public PermissionMapper permissionToManifest;

  public ErrorFactory errorBuilder;

  public v1.c.w worker;

  public v1.c.w ui;

  public final v1.c.e0.b disposables3 = new v1.c.e0.b();

  /**
   * Request keys are buffered with capacity hint 16, so keys queued before subscription are still
   * replayed.
   */
  public final v1.c.p0.c<Integer> requests = new v1.c.p0.c(new v1.c.p0.c.c_2<Integer>(16));

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Injection has to happen here, before ui, worker and the mapper are read below.
    ChargeInjector injector = (ChargeInjector) ((ChargeInjector.Builder) createSubcomponentBuilder(PermissionFragment.class))
        .module(new SimpleViewHolder())
        .build();

    injector.inject(this);

    v1.c.w scheduler = this.ui;

    if (scheduler == null) {
      x1.m.b.i.g("ui");
      throw null;
    }

    // Each queued key is handled on ui, where requestPermissions must run.
    Observable observable = requests.S(scheduler);

    x1.m.b.i.c(observable, "requests\n            .observeOn(ui)");
    v1.c.l0.a.b(v1.c.n0.a.e(observable, new PermissionFragment.RequestPermissionAction(), null, null, 6), disposables3);
  }

  @Override
  public void onDestroy() {
    // Disposing only at onDestroy keeps the stream alive across view recreation.
    disposables3.d();

    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    x1.m.b.i.d(permissions, "permissions");
    x1.m.b.i.d(grantResults, "grantResults");

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // An interrupted request delivers no results; treat it as denied.
    boolean grant = grantResults.length > 0 && grantResults[0] == 0;
    PermissionResultRepository repository = this.repository;

    if (repository == null) {
      x1.m.b.i.g("repository");
      throw null;
    }

    v1.c.b update = repository.set(new Permission(requestCode, grant));
    v1.c.w scheduler = this.worker;

    if (scheduler == null) {
      x1.m.b.i.g("worker");
      throw null;
    }

    // Stores the result on the worker scheduler; failures go to the default error handling.
    v1.c.b completable = update.r(scheduler);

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

  /**
   * Turns one queued key into a system permission request that uses the key as its request code.
   */
  public final class RequestPermissionAction extends x1.m.b.j<Unit> implements Function1<Integer, Unit> {
    @Override
    public Object invoke(Object arg) {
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
        fragment.requestPermissions(permissions, permissionKey);
        return Unit.INSTANCE;
      }

      // An unmapped key throws from the subscriber instead of requesting nothing.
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
