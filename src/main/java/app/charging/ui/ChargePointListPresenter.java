/*
 * Presents a location list. It binds the adapter to the list view on construction, and each update
 * replaces the adapter's contents with a single item. It turns the adapter's primary and secondary
 * click streams into location-id streams and reports loading through the state holder. run2
 * detaches both the adapter and the decoration from the list.
 */
package app.charging.ui;

import com.brinobex.presentation.mobile.widget.ListLayout;

import app.ui.adapter.BaseLocationAdapter;
import app.business.items.LocationListItem;
import app.charging.model.TimedStream;
import app.presentation.ConnectorStatusView;

import io.reactivex.Observable;

import java.util.Collections;

public final class ChargePointListPresenter
  implements ConnectorStatusView {
  public final ListLayout listView;
  public final SavedStateHolder progressView;
  public final BaseLocationAdapter adapter;

  public ChargePointListPresenter(ListLayout listLayout, SavedStateHolder savedStateHolder, BaseLocationAdapter baseLocationAdapter) {
    this.listView = listLayout;
    this.progressView = savedStateHolder;
    this.adapter = baseLocationAdapter;
    // The adapter is bound once here, so it must be the same adapter whose items later calls
    // change.
    this.listView.setAdapter(this.adapter);
  }

  @Override
  public void showConnector(TimedStream locationStream) {
    LocationListItem item = new LocationListItem(locationStream.timestamp, locationStream.stream);
    BaseLocationAdapter baseLocationAdapter = this.adapter;
    LocationListItem[] items = {item};
    // Clearing before adding means each update leaves exactly one item rather than appending to
    // the list.
    baseLocationAdapter.items.clear();
    Collections.addAll(baseLocationAdapter.items, items);
    baseLocationAdapter.notifyDataSetChanged();
  }

  @Override
  public android.content.Context getContext() {
    return this.listView.getContext();
  }

  @Override
  public void run2() {
    this.listView.setDecoration(null);
    this.listView.setAdapter(null);
  }

  @Override
  public Observable<Long> startEvents() {
    Observable<Long> j = this.adapter.primaryEvents.map(item -> item.locationId);
    return j;
  }

  @Override
  public Observable<Long> stopEvents() {
    Observable<Long> j = this.adapter.secondaryEvents.map(item -> item.locationId);
    return j;
  }

  @Override
  public void setRefreshing(boolean loading) {
    SavedStateHolder savedStateHolder = this.progressView;
    savedStateHolder.hasState = loading;
    // Observers are notified after hasState is set, so they read the new value. The list's own
    // refresh indicator is hidden only when loading becomes false.
    savedStateHolder.notifyPropertyChanged(63);
    if (!loading) {
      this.listView.hideRefresh();
    }
  }
}
