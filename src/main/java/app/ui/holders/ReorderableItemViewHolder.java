/*
 * Location row that can be picked up for reordering. When touch selection starts, the address
 * container gets the item_reordering background, and when selection is cleared the background is
 * removed. Both events emit the same itemView on itemViewRelay, so a subscriber learns that this
 * row changed state but not which event happened.
 */
package app.ui.holders;

import android.view.View;

import app.booking.support.AddressFormatter;
import app.charging.tariff.ConnectorStatusMapper;
import app.business.touch.TouchSelectable;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

public class ReorderableItemViewHolder extends ListLocationHolder implements TouchSelectable {

  public final PublishRelay<View> itemViewRelay = PublishRelay.create();

  public ReorderableItemViewHolder(View itemView, io.reactivex.disposables.CompositeDisposable disposables,
                                   AddressFormatter addressPosting,
                                   ConnectorStatusMapper connectorStatusMapper,
                                   io.reactivex.Scheduler subscribeScheduler,
                                   io.reactivex.Scheduler observeScheduler) {
    super(itemView, disposables, addressPosting, connectorStatusMapper, subscribeScheduler, observeScheduler);
  }

  @Override
  public void onItemSelected() {
    addressHolder.binding.container.setBackgroundResource(R.drawable.item_reordering);
    itemViewRelay.accept(itemView);
  }

  @Override
  public void onItemCleared() {
    // Resource id 0 removes the background instead of pointing at a drawable.
    addressHolder.binding.container.setBackgroundResource(0);
    itemViewRelay.accept(itemView);
  }
}
