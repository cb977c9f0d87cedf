/*
 * Creates a new DisposingViewModel on every get() call, passing the worker scheduler first and the
 * application second, as that constructor expects.
 */
package app.home.chargepoint.viewmodel;

import android.app.Application;

import io.reactivex.Scheduler;

public final class DisposingViewModelFactory implements w1.a.a {
    public final w1.a.a<Scheduler> workerProvider;
    public final w1.a.a<Application> appProvider;

    public DisposingViewModelFactory(w1.a.a<Scheduler> workerProvider, w1.a.a<Application> appProvider) {
        this.workerProvider = workerProvider;
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        return new DisposingViewModel(this.workerProvider.get(), this.appProvider.get());
    }
}
