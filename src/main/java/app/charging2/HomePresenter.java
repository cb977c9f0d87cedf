/*
 * Wires a home view and its callbacks to several Rx sources on attach and drops those
 * subscriptions on stop. The permission answer, the view's session events, a one-time feedback
 * signal, and back and retry events each get their own subscription in the disposables set.
 * Lookups run on the io scheduler and their results reach the view on the ui scheduler. Attach
 * must come before stop, which clears the set and forgets the view.
 */
package app.charging2;

import app.account.PermissionStream;
import app.account.ToggleController;
import app.charging.ChargeCallbacks;
import app.core.presentation.presenter.permission.PermissionView;
import app.presentation.ChargingSessionView;
import app.mvp.lifecycle.DisposableLifecycle;
import app.mvp.lifecycle.RoutedLifecycle;
import app.subscription.countries.PermissionRepository;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

import unnamed.StartStopHandler;

/**
 * Presenter of the home screen. On attach it asks once whether the user could use the app and
 * hands the answer to the callbacks (PermissionStateHandler); the screen re-asks after the
 * add-account and charge-token screens return. The location-settings answers go to ResolutionResultHandler.
 * When the feedback scheduler allows it the view asks for feedback; an answer to the prompt starts
 * the scheduler's count anew, and a review in the store stops it. Subscriptions made for the
 * attached view end on stop.
 */
public final class HomePresenter extends DisposableLifecycle implements RoutedLifecycle<ChargingSessionView, ChargeCallbacks> {
    public final PermissionStream couldUseTheApp;
    public final ToggleController askFeedbackScheduler;
    public final PermissionRepository permissionRepository;
    /**
     * Background scheduler for the permission and feedback lookups; ui receives their results.
     */
    public final Scheduler io;
    public final Scheduler ui;
    /**
     * Holds only the subscriptions made in attach; stop clears it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Ticks each time the user turns out to be able to use the app. */
    public final PublishRelay<Unit> resultsRelay = PublishRelay.create();
    /** The attached view, null while none is attached. */
    public PermissionView permissionView;

    public HomePresenter(PermissionStream couldUseTheApp, ToggleController askFeedbackScheduler,
            PermissionRepository permissionRepository, Scheduler io, Scheduler ui) {
        x1.m.b.i.d(couldUseTheApp, "couldUseTheApp");
        x1.m.b.i.d(permissionRepository, "permissionRepository");
        x1.m.b.i.d(io, "io");
        x1.m.b.i.d(ui, "ui");
        this.couldUseTheApp = couldUseTheApp;
        this.askFeedbackScheduler = askFeedbackScheduler;
        this.permissionRepository = permissionRepository;
        this.io = io;
        this.ui = ui;
    }

    @Override
    public void attach(ChargingSessionView view, ChargeCallbacks callbacks) {
        x1.m.b.i.d(view, "view");
        x1.m.b.i.d(callbacks, "callbacks");
        this.permissionView = view;
        final PermissionStateHandler handler = new PermissionStateHandler(this, callbacks);
        // Asked once, as the add-account and charge-token results ask again: the answer to a later
        // sign-in comes through those results, not through this subscription as well.
        this.disposables.add(this.couldUseTheApp.invoke().take(1).subscribeOn(this.io).observeOn(this.ui)
                .subscribe(handler::invoke));
        this.disposables.add(view.sessionEvents().observeOn(this.ui).subscribe(new ResolutionResultHandler(this, view, callbacks)::invoke));
        // Only the first true value counts: false values are dropped and take(1) ends the
        // subscription after it, so dismiss runs at most once per attach.
        this.disposables.add(this.askFeedbackScheduler.stream().filter(Boolean::booleanValue).take(1)
                .subscribeOn(this.io).observeOn(this.ui).subscribe(ask -> view.dismiss()));
        // Back and retry events use the same handler type, told apart by the first constructor
        // argument, 0 for back and 1 for retry.
        this.disposables.add(view.backEvents().subscribe(new StartStopHandler(0, this)::invoke));
        this.disposables.add(view.retryEvents().subscribe(new StartStopHandler(1, this)::invoke));
    }

    @Override
    public void stop() {
        super.stop();
        // clear disposes every subscription but keeps the set usable, so a later attach can add to
        // it again; dispose would make later additions be disposed at once.
        this.disposables.clear();
        this.permissionView = null;
    }
}
