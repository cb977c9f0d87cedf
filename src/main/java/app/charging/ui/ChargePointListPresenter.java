package app.charging.ui;

import com.brinobex.presentation.mobile.widget.ListLayout;

import app.ui.adapter.BaseLocationAdapter;
import app.business.items.LocationListItem;
import app.main.client.model.LocationStream;
import app.presentation.ConnectorStatusView;

import io.reactivex.Observable;

import java.util.Collections;

/**
 * Presenter that shows one location's stream in a list and reports item and navigate clicks as
 * uids.
 */
public final class ChargePointListPresenter
  implements ConnectorStatusView {
  public final ListLayout listView;
  public final SavedStateHolder progressView;
  public final BaseLocationAdapter adapter;

  /**
   * The adapter is attached to the list here, so the list is bound from construction until
   * release().
   */
  public ChargePointListPresenter(ListLayout listLayout, SavedStateHolder savedStateHolder, BaseLocationAdapter baseLocationAdapter) {
    this.listView = listLayout;
    this.progressView = savedStateHolder;
    this.adapter = baseLocationAdapter;
    this.listView.setAdapter(this.adapter);
  }

  @Override
  public void showLocation(LocationStream locationStream) {
    LocationListItem item = new LocationListItem(locationStream.id, locationStream.stream);
    BaseLocationAdapter baseLocationAdapter = this.adapter;
    LocationListItem[] items = {item};
    // Clearing before adding keeps exactly one item in the adapter; each call replaces the
    // previous location.
    baseLocationAdapter.items.clear();
    Collections.addAll(baseLocationAdapter.items, items);
    // Without this notify the list would not redraw after the item swap.
    baseLocationAdapter.notifyDataSetChanged();
  }

  @Override
  public void release() {
    // Detaching decoration and adapter lets the list drop its references when the screen goes
    // away.
    this.listView.setDecoration(null);
    this.listView.setAdapter(null);
  }

  @Override
  public Observable<Long> itemClicks() {
    // Each subscriber gets the adapter's click stream mapped to the clicked item's uid.
    Observable<Long> j = this.adapter.clicks.map(item -> item.uid);
    return j;
  }

  @Override
  public Observable<Long> navigateClicks() {
    Observable<Long> j = this.adapter.navigateClicks.map(item -> item.uid);
    return j;
  }

  @Override
  public void setLoading(boolean loading) {
    SavedStateHolder savedStateHolder = this.progressView;
    savedStateHolder.loading = loading;
    savedStateHolder.notifyPropertyChanged(63);
    // The refresh indicator is only hidden when loading ends; starting a load leaves it as it is.
    if (!loading) {
      this.listView.hideRefresh();
    }
  }
}
