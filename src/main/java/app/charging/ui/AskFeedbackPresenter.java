/*
 * Drives a bottom feedback bar, a location-permission snackbar and an app-update dialog for a
 * charging-session screen, and exposes user actions as Rx streams through ChargingSessionView.
 * dismiss() inflates the feedback bar into the container once. It wires the bar's three buttons
 * and a BehaviorRelay of FeedbackState into subscriptions kept in disposables, then seeds the
 * state with NEUTRAL. showProgress(), which run() also calls, removes the bar and clears those
 * subscriptions. feedbackView is set when the bar is added and reset when it is removed, and both
 * methods check it first.
 */
package app.charging.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.dev.ILogger;

import app.model.location.AppInfo;
import app.ext.common.CommonExtensionsKt;
import app.charging.events.EventTracker;
import app.charging.events.UpdateState;
import app.error2.DialogShowListener;
import app.load.response.ErrorFactory;
import app.location.state.LocationStateSource;
import app.permission.Grant;
import app.presentation.ChargingSessionView;
import app.ui.binding.ButtonBarBaseBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import kotlin.Unit;

import unnamed.FeedbackTracker;
import unnamed.ProviderResultMapper;
import unnamed.ReviewFlowHandler;

public final class AskFeedbackPresenter implements ChargingSessionView {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final EventTracker analytics;
    public final AppInfo appInfo;
    public final FrameLayout container;
    /**
     * Holds the four subscriptions made by dismiss(), so showProgress() can drop them all in one
     * call.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Returned as-is by backEvents().
     */
    public final PublishRelay<Unit> dismissRelay;
    public final ErrorFactory errorBuilder;
    public View feedbackView;
    public final ILogger logger;
    public final LocationStateSource locationStates;
    /**
     * Taken once from observeStates() in the constructor, so every sessionEvents() caller gets
     * this same Observable instance.
     */
    public final Observable<Grant> locationStateEvents;
    public final com.google.android.play.core.review.ReviewManager reviewManager;
    /**
     * Returned as-is by retryEvents().
     */
    public final PublishRelay<Unit> retryRelay;
    public final Bundle savedState;

    /**
     * Values pushed through the state relay built in dismiss(); NEUTRAL is the seed value set at
     * the end of that method.
     */
    public enum FeedbackState {
        NEUTRAL,
        POSITIVE,
        NEGATIVE
    }

    /**
     * Only stores its arguments and builds two relays and an empty CompositeDisposable; no view is
     * inflated until dismiss() runs.
     */
    public AskFeedbackPresenter(EventTracker eventTracker, ErrorFactory errorFactory, AppInfo appInfo, androidx.appcompat.app.AppCompatActivity activity, LocationStateSource locationStateSource, com.google.android.play.core.review.ReviewManager reviewManager, FrameLayout containerView, Bundle bundle) {
        x1.m.b.i.d(eventTracker, "analytics");
        x1.m.b.i.d(errorFactory, "errorBuilder");
        x1.m.b.i.d(appInfo, "appInfo");
        x1.m.b.i.d(activity, "activity");
        x1.m.b.i.d(locationStateSource, "getLocationStates");
        x1.m.b.i.d(reviewManager, "reviewManager");
        x1.m.b.i.d(containerView, "containerView");
        this.analytics = eventTracker;
        this.errorBuilder = errorFactory;
        this.appInfo = appInfo;
        this.activity = activity;
        this.locationStates = locationStateSource;
        this.reviewManager = reviewManager;
        this.container = containerView;
        this.savedState = bundle;
        this.logger = CommonExtensionsKt.logger;
        PublishRelay<Unit> create = PublishRelay.create();
        x1.m.b.i.c(create, "PublishRelay.create<Unit>()");
        this.dismissRelay = create;
        PublishRelay<Unit> create2 = PublishRelay.create();
        x1.m.b.i.c(create2, "PublishRelay.create<Unit>()");
        this.retryRelay = create2;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.locationStateEvents = locationStateSource.observeStates();
    }

    /**
     * Cold Observable: nothing appears until it is subscribed, and each subscriber gets its own
     * snackbar. The only emission is the tapped action view, followed by completion.
     */
    @Override
    public Observable<Object> closeEvents() {
        io.reactivex.ObservableOnSubscribe<Object> source = new io.reactivex.ObservableOnSubscribe<Object>() {
            @Override
            public final void subscribe(io.reactivex.ObservableEmitter<Object> emitter) {
                x1.m.b.i.d(emitter, "e");
                // -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar does not time out on its own.
                Snackbar snackbar = Snackbar.make(AskFeedbackPresenter.this.container, R.string.no_location_permission, -2);
                x1.m.b.i.c(snackbar, "Snackbar.make(\n         \u2026_INDEFINITE\n            )");
                // SnackbarActionListener emits the clicked view and then completes this emitter.
                snackbar.setAction(R.string.settings, new SnackbarActionListener(emitter));
                CommonExtensionsKt.applyBottomNavMargin(snackbar, AskFeedbackPresenter.this.container);
                snackbar.show();
            }
        };
        Observable<Object> observable = Observable.create(source);
        x1.m.b.i.c(observable, "Observable.create { e ->\u2026Snackbar.show()\n        }");
        return observable;
    }

    @Override
    public Observable<Unit> backEvents() {
        return this.dismissRelay;
    }

    @Override
    public Context getContext() {
        return this.activity;
    }

    @Override
    public Bundle getSavedState() {
        return this.savedState;
    }

    @Override
    public Observable<Grant> sessionEvents() {
        return this.locationStateEvents;
    }

    @Override
    public Observable<Unit> retryEvents() {
        return this.retryRelay;
    }

    /**
     * Removes the feedback bar if it is present, exactly as showProgress() does.
     */
    @Override
    public void run() {
        showProgress();
    }

    @Override
    public void dismiss() {
        // Re-entry guard: while the bar is attached, further calls do nothing, so no second view
        // and no duplicate subscriptions are created.
        if (this.feedbackView == null) {
            // Inflated with attachToRoot false so the root can be added below with explicit layout
            // params.
            ButtonBarBaseBinding buttonBarBaseBinding = (ButtonBarBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.view_ask_feedback, this.container, false);
            // -1 width is MATCH_PARENT, -2 height is WRAP_CONTENT, and gravity 80 is
            // Gravity.BOTTOM, which gives a full-width bar pinned to the bottom of the
            // FrameLayout.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            layoutParams.gravity = 80;
            this.container.addView(buttonBarBaseBinding.getRoot(), layoutParams);
            this.feedbackView = buttonBarBaseBinding.getRoot();
            // Shared by the button handlers below. It calls showProgress(), which removes this bar
            // and clears all four subscriptions, including the one running it.
            final Runnable hideFeedback = new Runnable() {
                @Override
                public final void run() {
                    AskFeedbackPresenter.this.showProgress();
                }
            };
            // Holds the current FeedbackState. As a BehaviorRelay it replays its latest value to
            // new subscribers, and it is passed to the click mappers and handlers below.
            com.jakewharton.rxrelay2.BehaviorRelay feedbackStateRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
            x1.m.b.i.c(feedbackStateRelay, "BehaviorRelay.create<AskFeedbackState>()");
            // Each state is first given to FeedbackTracker variant 0, then to the
            // RatingDialogBinder, which holds the inflated binding.
            this.disposables.add(v1.c.n0.a.e(feedbackStateRelay.doOnNext(new FeedbackTracker<>(0, this)), new RatingDialogBinder(this, buttonBarBaseBinding), null, null, 6));
            // Positive clicks go through ProviderResultMapper variant 0 over the state relay, then
            // FeedbackTracker variant 1, and end in ReviewFlowHandler variant 0 with the relay and
            // hideFeedback.
            this.disposables.add(v1.c.n0.a.e(RxView.clicks(buttonBarBaseBinding.positiveButton).map(new ProviderResultMapper<>(0, feedbackStateRelay)).doOnNext(new FeedbackTracker<>(1, this)), new ReviewFlowHandler(0, this, feedbackStateRelay, hideFeedback), null, null, 6));
            // Same chain for the negative button, using variant 1 of the mapper and handler and
            // variant 2 of the tracker.
            this.disposables.add(v1.c.n0.a.e(RxView.clicks(buttonBarBaseBinding.negativeButton).map(new ProviderResultMapper<>(1, feedbackStateRelay)).doOnNext(new FeedbackTracker<>(2, this)), new ReviewFlowHandler(1, this, feedbackStateRelay, hideFeedback), null, null, 6));
            // Close clicks are logged by DismissLogConsumer and then passed to EmitAndRunAction
            // along with hideFeedback.
            this.disposables.add(v1.c.n0.a.e(RxView.clicks(buttonBarBaseBinding.closeButton).doOnNext(new DismissLogConsumer<>(this)), new EmitAndRunAction(this, hideFeedback), null, null, 6));
            // Seeded last, after the state subscription exists, so the first value that
            // subscription receives is NEUTRAL.
            feedbackStateRelay.accept(FeedbackState.NEUTRAL);
        }
    }

    @Override
    public void showError(UpdateState updateState) {
        x1.m.b.i.d(updateState, "forceUpdate");
        final androidx.appcompat.app.AppCompatActivity activity = this.activity;
        // A dialog is built only for UpdateState.Show.
        if (updateState instanceof UpdateState.Show) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setTitle(R.string.fau_version_update_title).setMessage(R.string.fau_version_update_message);
            // Not cancelable, so a back press or an outside tap does not close the dialog.
            builder.setCancelable(false);
            // A forced update offers only the download button; otherwise a skip button is added
            // next to it.
            if (((UpdateState.Show) updateState).getWithForceUpdate()) {
                builder.setPositiveButton(R.string.fau_version_update_download, null);
            } else {
                builder.setPositiveButton(R.string.fau_version_update_download, null);
                builder.setNegativeButton(R.string.fau_version_update_skip, null);
            }
            Dialog dialog = builder.create();
            x1.m.b.i.c(dialog, "builder.create()");
            // The listener is set before show() so it applies to this showing.
            dialog.setOnShowListener(new DialogShowListener(activity));
            dialog.show();
        } else {
            x1.m.b.i.a(updateState, UpdateState.NoUpdate.INSTANCE);
        }
    }

    @Override
    public void showProgress() {
        // Acts only while the bar is attached. clear() disposes the subscriptions but keeps the
        // CompositeDisposable usable, so a later dismiss() can add fresh ones.
        if (this.feedbackView != null) {
            this.container.removeView(this.feedbackView);
            this.feedbackView = null;
            this.disposables.clear();
        }
    }
}
