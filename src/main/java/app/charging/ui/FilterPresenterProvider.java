package app.charging.ui;

import app.core.layout.databinding.ListLayoutBinding;

/**
 * Builds a new SessionsView from a freshly provided binding on every get().
 */
public final class FilterPresenterProvider implements w1.a.a {

    public final w1.a.a<ListLayoutBinding> provider;

    @Override
    public Object get() {
        SessionsView menuPresenter = new SessionsView(
                this.provider.get());
        return menuPresenter;
    }

    public FilterPresenterProvider(w1.a.a<ListLayoutBinding> provider) {
        this.provider = provider;
    }

}
