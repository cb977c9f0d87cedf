package app.charging2;

import app.account.PermissionStream;
import app.charging.ChargeCallbacks;
import app.core.presentation.presenter.permission.PermissionView;
import app.mvp.lifecycle.DisposableLifecycle;
import app.mvp.lifecycle.RoutedLifecycle;
import app.subscription.countries.PermissionRepository;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

/**
 * Presenter of the home screen. On attach it asks whether the user could use the app and hands
 * every answer to the callbacks (PermissionStateHandler); the screen re-asks after the add-account
 * and charge-token screens return. Subscriptions made for the attached view end on stop.
 */
public final class HomePresenter extends DisposableLifecycle implements RoutedLifecycle<PermissionView, ChargeCallbacks> {
    public final PermissionStream couldUseTheApp;
    public final PermissionRepository permissionRepository;
    public final Scheduler io;
    public final Scheduler ui;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Ticks each time the user turns out to be able to use the app. */
    public final PublishRelay<Unit> resultsRelay = PublishRelay.create();
    /** The attached view, null while none is attached. */
    public PermissionView permissionView;

    public HomePresenter(PermissionStream couldUseTheApp, PermissionRepository permissionRepository, Scheduler io, Scheduler ui) {
        x1.m.b.i.d(couldUseTheApp, "couldUseTheApp");
        x1.m.b.i.d(permissionRepository, "permissionRepository");
        x1.m.b.i.d(io, "io");
        x1.m.b.i.d(ui, "ui");
        this.couldUseTheApp = couldUseTheApp;
        this.permissionRepository = permissionRepository;
        this.io = io;
        this.ui = ui;
    }

    @Override
    public void attach(PermissionView view, ChargeCallbacks callbacks) {
        x1.m.b.i.d(view, "view");
        x1.m.b.i.d(callbacks, "callbacks");
        this.permissionView = view;
        final PermissionStateHandler handler = new PermissionStateHandler(this, callbacks);
        this.disposables.add(this.couldUseTheApp.invoke().subscribeOn(this.io).observeOn(this.ui)
                .subscribe(handler::invoke));
    }

    @Override
    public void stop() {
        super.stop();
        this.disposables.clear();
        this.permissionView = null;
    }
}
