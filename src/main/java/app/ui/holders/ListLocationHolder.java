/*
 * Row holder for the location list. bind stores the item in itemCell, hands this holder to the row
 * binding, disposes the previous row's subscriptions, clears the header and subscribes to the
 * item's location stream on the given schedulers. Each location value replaces the distance
 * subscription. Content shows the formatted title at once, the distance when its stream emits, and
 * one connector group item per group; any other state empties the header. unbind disposes both
 * subscriptions and clears the item. Errors from either stream go to the presenter's error
 * reporter.
 */
package app.ui.holders;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;

import java.util.ArrayList;
import java.util.List;

import app.booking.support.AddressFormatter;
import app.business.items.ConnectorsGroupItem;
import app.business.items.CpAddressItem;
import app.business.items.LocationListItem;
import app.charging.model.ConnectorsGroup2;
import app.charging.model.LocationBase;
import app.charging.tariff.ConnectorStatusMapper;
import app.ui.binding.SessionBinding2;
import app.ui.sections.ItemViewHolder;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Row of the location list (item_list_location): follows the item's location stream and shows its
 * address, distance and connector groups. A tap on the row goes to itemClicks, a tap on the address
 * header to navigateClicks. The location adapters colour it by its position (onPosition).
 */
public class ListLocationHolder extends ItemViewHolder<LocationListItem> implements PositionListener {
    /** The variable id under which the row binding takes this holder. */
    private static final int DEVICE_VARIABLE = 33;

    public final PublishRelay<LocationListItem> itemClicks = PublishRelay.create();
    public final PublishRelay<LocationListItem> navigateRelay = PublishRelay.create();
    public final ItemCell itemCell = new ItemCell();
    public final ListLocationPresenter addressHolder;
    public final ViewDataBinding rowBinding;
    public final CompositeDisposable disposables;
    public final AddressFormatter addressFormatter;
    public final ConnectorStatusMapper connectorStatusMapper;
    public final Scheduler subscribeScheduler;
    public final Scheduler observeScheduler;
    /**
     * Both start out already disposed, so the first bind and showLocation can dispose them without
     * a null check.
     */
    private Disposable locationSubscription = Disposables.disposed();
    private Disposable distanceSubscription = Disposables.disposed();

    public ListLocationHolder(View itemView, CompositeDisposable disposables, AddressFormatter addressFormatter,
                              ConnectorStatusMapper connectorStatusMapper, Scheduler subscribeScheduler,
                              Scheduler observeScheduler) {
        super(itemView);
        this.disposables = disposables;
        this.addressFormatter = addressFormatter;
        this.connectorStatusMapper = connectorStatusMapper;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.rowBinding = DataBindingUtil.bind(itemView);
        // The included header (item_list_location_present) is the row's first child.
        SessionBinding2 header = DataBindingUtil.bind(((ViewGroup) itemView).getChildAt(0));
        this.addressHolder = new ListLocationPresenter(header, new ListLocationPresenter.ErrorReporter("ListLocationHolder"));
        // Reads the item at tap time through itemCell, so a recycled row reports the item it shows
        // now, and a tap after unbind reports nothing.
        header.header.getRoot().setOnClickListener(view -> {
            LocationListItem item = itemCell.getItem();
            if (item != null) {
                navigateRelay.accept(item);
            }
        });
    }

    public Observable<LocationListItem> navigateClicks() {
        return navigateRelay;
    }

    @Override
    public void bind(LocationListItem item) {
        itemCell.item = item;
        rowBinding.setVariable(DEVICE_VARIABLE, this);
        // Disposed before the new subscription is made, so a recycled row stops showing the
        // previous item's location and distance.
        locationSubscription.dispose();
        distanceSubscription.dispose();
        // The header is cleared first, so the row stays blank until the new location arrives.
        addressHolder.showAddress(null, null);
        addressHolder.setItems(new ArrayList<>());
        locationSubscription = item.locations
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(this::showLocation, addressHolder.errorReporter::report);
        // Also added to the shared container, so disposing that container stops the subscription
        // even when the holder is never unbound.
        disposables.add(locationSubscription);
    }

    /** Loading and unavailable locations show an empty row; content shows address, distance and groups. */
    public void showLocation(LocationBase location) {
        // Each new location value cancels the previous value's distance, so a late distance cannot
        // overwrite a newer address.
        distanceSubscription.dispose();
        if (location instanceof LocationBase.Content) {
            LocationBase.Content content = (LocationBase.Content) location;
            CpAddressItem address = addressFormatter.formatAddress(content.getAddress(), content.getDistanceSingle());
            // The title shows at once without a distance; the subtitle stream fills the distance
            // in when it emits.
            addressHolder.showAddress(address.title, null);
            distanceSubscription = address.subtitle
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(distance -> addressHolder.showAddress(address.title, distance),
                            addressHolder.errorReporter::report);
            disposables.add(distanceSubscription);
            List<ConnectorsGroupItem> groups = new ArrayList<>();
            // Connector groups are mapped in their original order; an empty group list gives an
            // empty header list.
            for (ConnectorsGroup2 group : content.getGroups()) {
                groups.add(connectorStatusMapper.buildStatusGroup(group));
            }
            addressHolder.setItems(groups);
        } else {
            addressHolder.showAddress(null, null);
            addressHolder.setItems(new ArrayList<>());
        }
    }

    @Override
    public void unbind() {
        locationSubscription.dispose();
        distanceSubscription.dispose();
        itemCell.item = null;
    }

    /** The item the row shows now. */
    public static final class ItemCell {
        public LocationListItem item;

        public LocationListItem getItem() {
            return item;
        }
    }

    /** The row background alternates with the position: the adapter hands its colour resource. */
    @Override
    public void onPosition(int color) {
        // color is a resource id, not a colour value, because it is passed to
        // setBackgroundResource.
        itemView.setBackgroundResource(color);
    }
}
