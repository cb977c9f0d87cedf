/*
 * Injection provider that keeps one Provider for each HomePresenter constructor argument. get()
 * reads each provider once and passes the values by position.
 */
package app.core.presentation.presenter;

import app.account.PermissionStream;
import app.account.ToggleController;
import app.charging2.HomePresenter;
import app.subscription.countries.PermissionRepository;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a new HomePresenter on every get() call from the current values of its providers.
 */
public final class HomePresenterFactory implements Provider<HomePresenter> {
    public final Provider<PermissionStream> couldUseTheAppProvider;
    /**
     * This provides a ToggleController, not a Scheduler. Only ioProvider and uiProvider give
     * schedulers.
     */
    public final Provider<ToggleController> askFeedbackSchedulerProvider;
    public final Provider<PermissionRepository> permissionRepositoryProvider;
    public final Provider<Scheduler> ioProvider;
    public final Provider<Scheduler> uiProvider;

    /**
     * Argument order matters: io comes before ui here and in get(), so swapping them would swap
     * the presenter's schedulers.
     */
    public HomePresenterFactory(Provider<PermissionStream> couldUseTheAppProvider, Provider<ToggleController> askFeedbackSchedulerProvider,
            Provider<PermissionRepository> permissionRepositoryProvider,
            Provider<Scheduler> ioProvider, Provider<Scheduler> uiProvider) {
        this.couldUseTheAppProvider = couldUseTheAppProvider;
        this.askFeedbackSchedulerProvider = askFeedbackSchedulerProvider;
        this.permissionRepositoryProvider = permissionRepositoryProvider;
        this.ioProvider = ioProvider;
        this.uiProvider = uiProvider;
    }

    @Override
    public HomePresenter get() {
        // There is no caching. Two get() calls give two presenters, each with whatever the
        // providers return at that moment; a scoped provider may hand back the same object both
        // times.
        return new HomePresenter(couldUseTheAppProvider.get(), askFeedbackSchedulerProvider.get(), permissionRepositoryProvider.get(), ioProvider.get(), uiProvider.get());
    }
}
