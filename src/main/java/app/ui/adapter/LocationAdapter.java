/*
 * Shows a list of locations in one row layout whose holder is built inline, so its clicks reach
 * the relays inherited from BaseLocationAdapter: a row click goes to primaryEvents and a navigate
 * click to secondaryEvents. The formatter, the status mapper and both schedulers are handed to
 * every holder. Stable ids are on and come from each row's location id.
 */
package app.ui.adapter;

import android.view.View;

import com.brinobex.businessapp.R;

import app.booking.support.AddressFormatter;
import app.business.items.LocationListItem;
import app.charging.tariff.ConnectorStatusMapper;
import app.retry.lifecycle.LoggingResourceObserver;
import app.ui.holders.ListLocationHolder;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

import io.reactivex.Scheduler;

public class LocationAdapter extends BaseLocationAdapter {
    public LocationAdapter(
            AddressFormatter addressFormatter,
            ConnectorStatusMapper connectorStatusMapper,
            Scheduler ioScheduler,
            Scheduler mainScheduler
    ) {
        ItemViewHolderFactory locationFactory = new ItemViewHolderFactory<LocationListItem>() {
            @Override
            public ItemViewHolder<LocationListItem> createViewHolder(View itemView) {
                // The shared disposables go to the holder, so anything it registers there is
                // cleared on detach.
                ListLocationHolder locationHolder = new ListLocationHolder(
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
                locationHolder.itemClicks.subscribe(clickObserver);
                // Adding the observer to disposables is what ends this subscription on detach.
                disposables.add(clickObserver);
                LoggingResourceObserver<LocationListItem> navigateObserver = new LoggingResourceObserver<LocationListItem>() {
                    @Override
                    public void onNext(LocationListItem locationListItem) {
                        secondaryEvents.accept(locationListItem);
                    }
                };
                locationHolder.navigateClicks().subscribe(navigateObserver);
                disposables.add(navigateObserver);
                return locationHolder;
            }
        };
        viewHolderFactories.put(R.layout.item_list_location, locationFactory);
        // Set in the constructor because RecyclerView refuses to change this once observers are
        // registered; getItemId in the base class throws for any row that is not Identifiable.
        setHasStableIds(true);
    }
}
