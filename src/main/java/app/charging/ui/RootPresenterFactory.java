package app.charging.ui;

import app.ui.binding.ToolbarListBinding2;

import javax.inject.Provider;

/**
 * Builds the HC more menu view (MainMenuView) with a freshly provided binding on every get().
 */
public final class RootPresenterFactory implements Provider {
    public final Provider<ToolbarListBinding2> bindingProvider;

    public RootPresenterFactory(Provider<ToolbarListBinding2> provider) {
        this.bindingProvider = provider;
    }

    @Override
    public Object get() {
        return new MainMenuView(this.bindingProvider.get());
    }
}
