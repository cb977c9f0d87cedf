/*
 * Shows a reorderable list of locations using ReorderableItemViewHolder, which adds a third stream
 * on top of row and navigate clicks and passes the emitted View out through viewClicks. As a
 * TouchAdapter it swaps rows in the item list when one is moved and tells RecyclerView of the
 * move. Stable ids taken from each row's location id let RecyclerView follow rows across these
 * swaps.
 */
package app.ui.adapter;

import android.view.View;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.booking.support.AddressFormatter;
import app.business.items.LocationListItem;
import app.business.touch.TouchAdapter;
import app.charging.tariff.ConnectorStatusMapper;
import app.retry.lifecycle.LoggingResourceObserver;
import app.ui.holders.ReorderableItemViewHolder;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

import java.util.Collections;

import io.reactivex.Scheduler;

public class LocationListAdapter extends BaseLocationAdapter implements TouchAdapter {
    /**
     * Carries View objects from each holder's itemViewRelay, not list items, so subscribers
     * receive the row's view.
     */
    public final PublishRelay<View> viewClicks = PublishRelay.create();

    public LocationListAdapter(
            AddressFormatter addressFormatter,
            ConnectorStatusMapper connectorStatusMapper,
            Scheduler ioScheduler,
            Scheduler mainScheduler
    ) {
        ItemViewHolderFactory locationFactory = new ItemViewHolderFactory<LocationListItem>() {
            @Override
            public ItemViewHolder<LocationListItem> createViewHolder(View itemView) {
                // Gets the same formatter, mapper, schedulers and disposables as the plain
                // location holder, plus the extra View stream wired below.
                ReorderableItemViewHolder itemHolder = new ReorderableItemViewHolder(
                        itemView,
                        disposables,
                        addressFormatter,
                        connectorStatusMapper,
                        ioScheduler,
                        mainScheduler
                );
                LoggingResourceObserver<LocationListItem> clickObserver = new LoggingResourceObserver<LocationListItem>() {
                    @Override
                    public void onNext(LocationListItem value) {
                        primaryEvents.accept(value);
                    }
                };
                itemHolder.itemClicks.subscribe(clickObserver);
                disposables.add(clickObserver);
                LoggingResourceObserver<LocationListItem> navigateObserver = new LoggingResourceObserver<LocationListItem>() {
                    @Override
                    public void onNext(LocationListItem locationListItem) {
                        secondaryEvents.accept(locationListItem);
                    }
                };
                itemHolder.navigateClicks().subscribe(navigateObserver);
                disposables.add(navigateObserver);
                LoggingResourceObserver<View> viewObserver = new LoggingResourceObserver<View>() {
                    @Override
                    public void onNext(View view) {
                        viewClicks.accept(view);
                    }
                };
                itemHolder.itemViewRelay.subscribe(viewObserver);
                // Stored like the other two observers, so all three forwarding subscriptions of a
                // holder end together on detach.
                disposables.add(viewObserver);
                return itemHolder;
            }
        };
        viewHolderFactories.put(R.layout.item_list_location, locationFactory);
        setHasStableIds(true);
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        // Collections.swap exchanges only the two positions, so this expects adjacent ones: for 1
        // to 2 on [A, B, C] it gives [A, C, B], exactly what notifyItemMoved(1, 2) announces.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Returning true reports every move as accepted.
        return true;
    }

    @Override
    public void onItemDismissed(int position) {

    }
}
