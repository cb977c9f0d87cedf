/*
 * Supplies a new CardsViewImpl on each get, built around the binding the injected provider returns
 * on that call.
 */
package app.charging.ui;

import javax.inject.Provider;

import app.ui.binding.RecyclerToolbarBinding;

public final class SearchViewProvider implements Provider {
    public final Provider<RecyclerToolbarBinding> factory;

    @Override
    public Object get() {
        return new CardsViewImpl(this.factory.get());
    }

    public SearchViewProvider(Provider<RecyclerToolbarBinding> factory) {
        super();
        this.factory = factory;
    }
}
