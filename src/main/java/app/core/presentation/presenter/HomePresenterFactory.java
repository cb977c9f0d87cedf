package app.core.presentation.presenter;

import app.account.PermissionStream;
import app.charging2.HomePresenter;
import app.subscription.countries.PermissionRepository;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a new HomePresenter on every get() call from the current values of its providers.
 */
public final class HomePresenterFactory implements Provider<HomePresenter> {
    public final Provider<PermissionStream> couldUseTheAppProvider;
    public final Provider<PermissionRepository> permissionRepositoryProvider;
    public final Provider<Scheduler> ioProvider;
    public final Provider<Scheduler> uiProvider;

    public HomePresenterFactory(Provider<PermissionStream> couldUseTheAppProvider, Provider<PermissionRepository> permissionRepositoryProvider,
            Provider<Scheduler> ioProvider, Provider<Scheduler> uiProvider) {
        this.couldUseTheAppProvider = couldUseTheAppProvider;
        this.permissionRepositoryProvider = permissionRepositoryProvider;
        this.ioProvider = ioProvider;
        this.uiProvider = uiProvider;
    }

    @Override
    public HomePresenter get() {
        return new HomePresenter(couldUseTheAppProvider.get(), permissionRepositoryProvider.get(), ioProvider.get(), uiProvider.get());
    }
}
