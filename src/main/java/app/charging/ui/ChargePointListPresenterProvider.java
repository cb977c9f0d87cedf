/*
 * Creates a new ChargePointListPresenter on each get call. The list view, state holder and adapter
 * are pulled from their providers at that moment, not at construction. Because the presenter's
 * constructor binds the adapter to the list, each get also binds whatever pair those providers
 * return.
 */
package app.charging.ui;

import com.brinobex.presentation.mobile.widget.ListLayout;

import app.ui.adapter.BaseLocationAdapter;

import javax.inject.Provider;

public final class ChargePointListPresenterProvider implements Provider {
  public final Provider<ListLayout> listViewProvider;
  public final Provider<SavedStateHolder> progressViewProvider;
  public final Provider<BaseLocationAdapter> adapterProvider;

  public ChargePointListPresenterProvider(Provider<ListLayout> listViewProvider, Provider<SavedStateHolder> progressViewProvider, Provider<BaseLocationAdapter> adapterProvider) {
    this.listViewProvider = listViewProvider;
    this.progressViewProvider = progressViewProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public Object get() {
    return new ChargePointListPresenter(this.listViewProvider.get(), this.progressViewProvider.get(), this.adapterProvider.get());
  }

}
