/*
 * Dependency-injection provider that builds an AddAccountViewModel from ten held providers. The
 * constructor only stores them, and nothing is resolved until get. Each get call then asks every
 * provider afresh and returns a new view model, so whether a dependency is shared depends only on
 * how its provider is scoped. Go by the field types rather than the names: storeProvider supplies
 * an EmailValidator, preferencesProvider a PasswordValidator, locationProvider a
 * RegistrationUseCase and loginProvider a MarketingOptionUpdater.
 */
package app.business.details;

import android.app.Application;

import androidx.annotation.NonNull;

import app.booking.support.EmailValidator;
import app.booking.support.PasswordValidator;
import app.account.MarketingOptionUpdater;
import app.account.PasswordActions;
import app.account.RegistrationUseCase;
import app.charging.events.EventTracker;
import app.charging.events.ProviderSource;

import javax.inject.Provider;

public final class LocationViewModelFactory implements Provider<AddAccountViewModel>
{
    @NonNull
    public final Provider<Application> appProvider;
    /**
     * workerProvider and uiProvider have the same type, so only their position tells them apart:
     * the worker scheduler always comes before the ui scheduler.
     */
    @NonNull
    public final Provider<io.reactivex.Scheduler> workerProvider;
    @NonNull
    public final Provider<io.reactivex.Scheduler> uiProvider;
    @NonNull
    public final Provider<EmailValidator> storeProvider;
    @NonNull
    public final Provider<PasswordValidator> preferencesProvider;
    @NonNull
    public final Provider<RegistrationUseCase> locationProvider;
    @NonNull
    public final Provider<PasswordActions> sessionProvider;
    @NonNull
    public final Provider<MarketingOptionUpdater> loginProvider;
    @NonNull
    public final Provider<EventTracker> rankingProvider;
    @NonNull
    public final Provider<ProviderSource> filterProvider;

    /**
     * Only stores references; no provider is called here, so building the factory creates no
     * dependencies.
     */
    public LocationViewModelFactory(
            @NonNull final Provider<Application> appProvider,
            @NonNull final Provider<io.reactivex.Scheduler> workerProvider,
            @NonNull final Provider<io.reactivex.Scheduler> uiProvider,
            @NonNull final Provider<EmailValidator> storeProvider,
            @NonNull final Provider<PasswordValidator> preferencesProvider,
            @NonNull final Provider<RegistrationUseCase> locationProvider,
            @NonNull final Provider<PasswordActions> sessionProvider,
            @NonNull final Provider<MarketingOptionUpdater> loginProvider,
            @NonNull final Provider<EventTracker> rankingProvider,
            @NonNull final Provider<ProviderSource> filterProvider)
    {
        this.appProvider = appProvider;
        this.workerProvider = workerProvider;
        this.uiProvider = uiProvider;
        this.storeProvider = storeProvider;
        this.preferencesProvider = preferencesProvider;
        this.locationProvider = locationProvider;
        this.sessionProvider = sessionProvider;
        this.loginProvider = loginProvider;
        this.rankingProvider = rankingProvider;
        this.filterProvider = filterProvider;
    }

    @NonNull
    @Override
    public AddAccountViewModel get()
    {
        // Arguments go in field order to match the AddAccountViewModel constructor. Swapping the
        // two Scheduler providers would still compile but would run work and UI on the wrong
        // schedulers, so keep worker before ui.
        return new AddAccountViewModel(
                appProvider.get(),
                workerProvider.get(),
                uiProvider.get(),
                storeProvider.get(),
                preferencesProvider.get(),
                locationProvider.get(),
                sessionProvider.get(),
                loginProvider.get(),
                rankingProvider.get(),
                filterProvider.get());
    }
}
