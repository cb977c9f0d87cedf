/*
 * Builds a new ChargePointReportsView on every get() call. It passes the view the Activity and the
 * ChargePointItemBinding that its two stored fields return when get is called. Nothing is cached
 * between calls.
 */
package app.presentation;

import android.app.Activity;

import app.ui.binding.ChargePointItemBinding;

import w1.a.a;

public final class ActivityPresenterFactory implements a {
    public final a<Activity> activityProvider;
    public final a<ChargePointItemBinding> bindingProvider;

    public ActivityPresenterFactory(a<Activity> activityProvider, a<ChargePointItemBinding> bindingProvider) {
        this.activityProvider = activityProvider;
        this.bindingProvider = bindingProvider;
    }

    @Override
    public Object get() {
        return new ChargePointReportsView(this.activityProvider.get(), this.bindingProvider.get());
    }
}
