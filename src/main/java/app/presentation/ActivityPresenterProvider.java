/*
 * Builds a new ReportFlowPresenter on every get() call. It passes the presenter the Activity and
 * the PrimaryButtonListBinding that its two stored fields return at that moment. No instance is
 * kept, so each call yields a separate presenter.
 */
package app.presentation;

import android.app.Activity;

import app.ui.binding.PrimaryButtonListBinding;

import w1.a.a;

public final class ActivityPresenterProvider implements a {
    public final a<Activity> activityProvider;
    public final a<PrimaryButtonListBinding> bindingProvider;

    public ActivityPresenterProvider(a<Activity> activityProvider, a<PrimaryButtonListBinding> bindingProvider) {
        this.activityProvider = activityProvider;
        this.bindingProvider = bindingProvider;
    }

    @Override
    public Object get() {
        return new ReportFlowPresenter(this.activityProvider.get(), this.bindingProvider.get());
    }
}
