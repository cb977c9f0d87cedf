package app.charging.ui;

import app.ui.binding.ToolbarListBinding;

import javax.inject.Provider;

/**
 * Builds a RootPresenter with a freshly provided binding on every get().
 */
public final class RootPresenterFactory implements Provider {
    public final Provider<ToolbarListBinding> bindingProvider;

    public RootPresenterFactory(Provider<ToolbarListBinding> provider) {
        this.bindingProvider = provider;
    }

    @Override
    public Object get() {
        return new RootPresenter(this.bindingProvider.get());
    }
}
