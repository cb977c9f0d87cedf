/*
 * get() creates a new SessionsView on each call, around the ListLayoutBinding4 returned by the
 * held provider.
 */
package app.charging.ui;

import app.ui.binding.ListLayoutBinding4;

public final class FilterPresenterProvider implements w1.a.a {

    public final w1.a.a<ListLayoutBinding4> provider;

    @Override
    public Object get() {
        SessionsView menuPresenter = new SessionsView(
                this.provider.get());
        return menuPresenter;
    }

    public FilterPresenterProvider(w1.a.a<ListLayoutBinding4> provider) {
        this.provider = provider;
    }

}
