/*
 * Builds a new BicViewModel on every get() call from whatever the held Application and BicProvider
 * sources return at that moment, so calls never share an instance.
 */
package app.business.details;

import android.app.Application;

import app.account.BicProvider;

public final class BicViewModelFactory implements w1.a.a {
    public final w1.a.a<Application> app;
    public final w1.a.a<BicProvider> bicProvider;

    public BicViewModelFactory(w1.a.a<Application> app, w1.a.a<BicProvider> bicProvider) {
        this.app = app;
        this.bicProvider = bicProvider;
    }

    @Override
    public Object get() {
        return new BicViewModel(this.app.get(), this.bicProvider.get());
    }
}
