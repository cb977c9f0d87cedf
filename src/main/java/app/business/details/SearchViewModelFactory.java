/*
 * Dependency-injection provider that builds a new SearchViewModel on each get call. At that moment
 * it asks each of eight held providers for a value. The constructor only stores the providers, so
 * no dependency is created until get.
 */
package app.business.details;

import android.app.Application;

import androidx.annotation.NonNull;

import app.charging.model.PlaceSource;
import app.place.usecase.AddHistoryPlace;
import app.place.usecase.ClearHistoryPlaces;
import app.place.usecase.GetPlace;
import app.error2.ViewComposers;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SearchViewModelFactory implements Provider<SearchViewModel>
{
    @NonNull
    public final Provider<Application> appProvider;
    @NonNull
    public final Provider<GetPlace> getPlaceProvider;
    @NonNull
    public final Provider<ClearHistoryPlaces> clearHistoryProvider;
    @NonNull
    public final Provider<AddHistoryPlace> addHistoryProvider;
    @NonNull
    public final Provider<PlaceSource> selectedPlaceProvider;
    @NonNull
    public final Provider<ViewComposers> viewComposersProvider;
    /**
     * workerProvider and uiProvider share the Scheduler type, so only position tells them apart.
     * SearchViewModel expects worker before ui.
     */
    @NonNull
    public final Provider<Scheduler> workerProvider;
    @NonNull
    public final Provider<Scheduler> uiProvider;

    /**
     * Only stores references; no provider is called here.
     */
    public SearchViewModelFactory(
            @NonNull final Provider<Application> appProvider,
            @NonNull final Provider<GetPlace> getPlaceProvider,
            @NonNull final Provider<ClearHistoryPlaces> clearHistoryProvider,
            @NonNull final Provider<AddHistoryPlace> addHistoryProvider,
            @NonNull final Provider<PlaceSource> selectedPlaceProvider,
            @NonNull final Provider<ViewComposers> viewComposersProvider,
            @NonNull final Provider<Scheduler> workerProvider,
            @NonNull final Provider<Scheduler> uiProvider)
    {
        this.appProvider = appProvider;
        this.getPlaceProvider = getPlaceProvider;
        this.clearHistoryProvider = clearHistoryProvider;
        this.addHistoryProvider = addHistoryProvider;
        this.selectedPlaceProvider = selectedPlaceProvider;
        this.viewComposersProvider = viewComposersProvider;
        this.workerProvider = workerProvider;
        this.uiProvider = uiProvider;
    }

    @NonNull
    @Override
    public SearchViewModel get()
    {
        // Arguments follow SearchViewModel's parameter order. Each call builds a fresh instance,
        // so relays and subscriptions are never shared with earlier instances.
        return new SearchViewModel(
                appProvider.get(),
                getPlaceProvider.get(),
                clearHistoryProvider.get(),
                addHistoryProvider.get(),
                selectedPlaceProvider.get(),
                viewComposersProvider.get(),
                workerProvider.get(),
                uiProvider.get());
    }
}
