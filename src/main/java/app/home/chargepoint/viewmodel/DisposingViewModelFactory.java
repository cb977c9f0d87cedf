package app.home.chargepoint.viewmodel;

import android.app.Application;

import v1.c.w;

/**
 * Provider-based factory; both providers are queried afresh on every get, so each call builds a
 * new instance.
 */
public final class DisposingViewModelFactory implements w1.a.a {
    public final w1.a.a<w> workerProvider;
    public final w1.a.a<Application> appProvider;

    public DisposingViewModelFactory(w1.a.a<w> workerProvider, w1.a.a<Application> appProvider) {
        this.workerProvider = workerProvider;
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        return new DisposingViewModel(this.workerProvider.get(), this.appProvider.get());
    }
}
