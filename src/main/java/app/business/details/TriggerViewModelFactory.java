/*
 * Dependency-injection provider that builds a new TriggerViewModel from the application on every
 * get call, so instances are not shared between calls.
 */
package app.business.details;

import android.app.Application;

import androidx.annotation.NonNull;

import javax.inject.Provider;

public final class TriggerViewModelFactory implements Provider<TriggerViewModel>
{
    @NonNull
    public final Provider<Application> appProvider;

    public TriggerViewModelFactory(@NonNull final Provider<Application> appProvider)
    {
        this.appProvider = appProvider;
    }

    @NonNull
    @Override
    public TriggerViewModel get()
    {
        return new TriggerViewModel(appProvider.get());
    }
}
