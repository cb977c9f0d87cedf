/*
 * javax.inject Provider used to build the scan view model, which needs Android Resources in its
 * constructor.
 */
package app.business.details;

import android.app.Application;

import androidx.annotation.NonNull;

import javax.inject.Provider;

/**
 * Creates a new scan view model on each get, with the resources of the application taken from the
 * provider at that moment.
 */
public final class ScanChargeCardViewModelFactory implements Provider<ScanChargeCardViewModel>
{
    @NonNull
    public final Provider<Application> appProvider;

    public ScanChargeCardViewModelFactory(@NonNull final Provider<Application> appProvider)
    {
        this.appProvider = appProvider;
    }

    @NonNull
    @Override
    public ScanChargeCardViewModel get()
    {
        // The application is fetched at each call, not at construction, so the provider must be
        // ready by the first get.
        return new ScanChargeCardViewModel(appProvider.get().getResources());
    }
}
