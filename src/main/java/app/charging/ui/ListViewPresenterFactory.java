/*
 * Provider that creates a new ListViewPresenter on each get(), fetching the helper, the ListLayout
 * and the LocationAdapter at call time.
 */
package app.charging.ui;

import com.brinobex.presentation.mobile.widget.ListLayout;

import app.support.dialog.LocationListPresenter;
import app.ui.adapter.LocationAdapter;

public final class ListViewPresenterFactory implements w1.a.a {
    public final w1.a.a<LocationListPresenter> presenterProvider;
    public final w1.a.a<ListLayout> listProvider;
    public final w1.a.a<LocationAdapter> adapterProvider;

    public ListViewPresenterFactory(w1.a.a<LocationListPresenter> presenterProvider, w1.a.a<ListLayout> listProvider, w1.a.a<LocationAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.listProvider = listProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public Object get() {
        // ListViewPresenter attaches the decoration and adapter in its constructor, so each call
        // also rewires whatever list the provider returns.
        return new ListViewPresenter(this.presenterProvider.get(), this.listProvider.get(), this.adapterProvider.get());
    }
}
