/*
 * Builds the charge point details list from nine row layouts, four with factories written inline
 * so that events raised inside a row reach adapter-level relays: address clicks go to clickEvents,
 * footer navigation to footerEvents, price range changes to changeEvents, and mapped range state
 * to selectedConnectors. Every forwarding observer is added to disposables, so all of them stop
 * when the adapter is detached. A row fades in only when its position lies further down than any
 * bound before, so scrolling back up does not replay the animation.
 */
package app.ui.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.view.event.UiEvent;

import app.business.items.ChargePointFooterItem;
import app.business.items.ConnectorsGroupItem;
import app.business.items.CpAddressItem;
import app.business.items.EstimatedPriceItem;
import app.charging.events.EventTracker;
import app.charging.items.LabelValueVm;
import app.charging.items.TariffsRowItem;
import app.map.bounds.MapState;
import app.retry.lifecycle.LoggingResourceObserver;
import app.ui.holders.ChargingSessionHolder;
import app.ui.holders.ClickableItemHolder;
import app.ui.holders.DetailsHolder;
import app.ui.holders.ItemSelectionHolder;
import app.ui.holders.PriceEstimateMapper;
import app.ui.holders.PriceRangeHolder;
import app.ui.holders.TariffPriceViewHolder;
import app.ui.holders.TwoValueBindingHolder;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

import io.reactivex.Scheduler;

public class ChargePointDetailsAdapter extends BaseItemAdapter {
    public final PublishRelay<UiEvent> clickEvents = PublishRelay.create();
    public final PublishRelay<UiEvent> footerEvents = PublishRelay.create();
    public final PublishRelay<UiEvent> changeEvents = PublishRelay.create();
    /**
     * A BehaviorRelay keeps the latest MapState and replays it to new subscribers, whereas the
     * publish relays above deliver only to current subscribers.
     */
    public final com.jakewharton.rxrelay2.BehaviorRelay<MapState> selectedConnectors = com.jakewharton.rxrelay2.BehaviorRelay.create();

    // Highest position animated so far; only rows further down fade in
    public int lastAnimatedPosition = -1;

    /**
     * The tracker and schedulers are not used here directly; the anonymous factories capture them
     * and pass them to each holder they create.
     */
    public ChargePointDetailsAdapter(
            EventTracker eventTracker,
            Scheduler ioScheduler,
            Scheduler mainScheduler
    ) {
        ItemViewHolderFactory cpAddressFactory = new ItemViewHolderFactory<CpAddressItem>() {
            @Override
            public ItemViewHolder<CpAddressItem> createViewHolder(View itemView) {
                // The holder receives the shared container, so anything it adds there is cleared
                // along with the rest on detach.
                ClickableItemHolder clickableItemHolder = new ClickableItemHolder(itemView, disposables);
                LoggingResourceObserver<UiEvent> clickObserver = new LoggingResourceObserver<UiEvent>() {
                    @Override
                    public void onNext(UiEvent value) {
                        clickEvents.accept(value);
                    }
                };
                clickableItemHolder.clicks.subscribe(clickObserver);
                // LoggingResourceObserver must be a Disposable for add to accept it, which is what
                // lets clear() end this subscription.
                disposables.add(clickObserver);
                return clickableItemHolder;
            }
        };

        ItemViewHolderFactory footerFactory = new ItemViewHolderFactory<ChargePointFooterItem>() {
            @Override
            public ItemViewHolder<ChargePointFooterItem> createViewHolder(View itemView) {
                ItemSelectionHolder selectionHolder = new ItemSelectionHolder(itemView);
                LoggingResourceObserver<ChargePointFooterItem> navigateObserver = new LoggingResourceObserver<ChargePointFooterItem>() {
                    @Override
                    public void onNext(ChargePointFooterItem value) {
                        // Only the fact of a navigation click is passed on; the footer item is
                        // dropped and the shared UiEvent.INSTANCE is sent instead.
                        footerEvents.accept(UiEvent.INSTANCE);
                    }
                };
                selectionHolder.navigateClicks.subscribe(navigateObserver);
                disposables.add(navigateObserver);
                return selectionHolder;
            }
        };

        ItemViewHolderFactory connectorsGroupFactory = new ItemViewHolderFactory<ConnectorsGroupItem>() {
            @Override
            public ItemViewHolder<ConnectorsGroupItem> createViewHolder(View itemView) {
                // No relay wiring for this row type, so none of its events reach the adapter's
                // relays.
                return new TariffPriceViewHolder(
                        itemView,
                        disposables,
                        1,
                        ioScheduler,
                        mainScheduler
                );
            }
        };

        ItemViewHolderFactory estimatedPriceFactory = new ItemViewHolderFactory<EstimatedPriceItem>() {
            @Override
            public ItemViewHolder<EstimatedPriceItem> createViewHolder(View itemView) {
                PriceRangeHolder priceDetails = new PriceRangeHolder(
                        itemView,
                        disposables,
                        eventTracker
                );
                LoggingResourceObserver<EstimatedPriceItem> rangeObserver = new LoggingResourceObserver<EstimatedPriceItem>() {
                    @Override
                    public void onNext(EstimatedPriceItem priceDetails) {
                        // Any emitted range counts as a change; the item is not inspected.
                        changeEvents.accept(UiEvent.INSTANCE);
                    }
                };
                priceDetails.rangeStream.subscribe(rangeObserver);
                disposables.add(rangeObserver);
                LoggingResourceObserver<MapState> stateObserver = new LoggingResourceObserver<MapState>() {
                    @Override
                    public void onNext(MapState selectedState) {
                        selectedConnectors.accept(selectedState);
                    }
                };
                // Each emission is turned into a MapState by a PriceEstimateMapper bound to this
                // same holder, and that state becomes the latest value of selectedConnectors.
                priceDetails.rangeChangeRelay.map(new PriceEstimateMapper(priceDetails))
                        .subscribe(stateObserver);
                disposables.add(stateObserver);
                return priceDetails;
            }
        };

        viewHolderFactories.put(R.layout.item_cp_address, cpAddressFactory);
        viewHolderFactories.put(R.layout.item_connectors_group, connectorsGroupFactory);
        viewHolderFactories.put(R.layout.item_estimated_price, estimatedPriceFactory);
        viewHolderFactories.put(R.layout.footer_charge_point, footerFactory);

        // These five rows need no event forwarding, so the stock factories of their holder and
        // item classes are used.
        viewHolderFactories.put(R.layout.item_header_1, new TwoValueBindingHolder.TwoValueBindingHolderFactory());
        viewHolderFactories.put(R.layout.item_row_1, new LabelValueVm.LabelValueFactory());
        viewHolderFactories.put(R.layout.view_info, new DetailsHolder.Factory());
        viewHolderFactories.put(R.layout.item_disclaimer, new ChargingSessionHolder.ChargingSessionHolderFactory());
        viewHolderFactories.put(R.layout.item_tariffs_row, new TariffsRowItem.Factory());
    }

    @Override
    public void onItemBound(ItemViewHolder holder, int position) {
        View view = holder.itemView;
        // Example: binding positions 0 to 5 animates each and leaves lastAnimatedPosition at 5;
        // rebinding position 3 after scrolling back skips the fade, while position 6 fades in.
        if (position > lastAnimatedPosition) {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(
                    view.getContext(), android.R.anim.fade_in
            );
            view.startAnimation(fadeInAnimation);
            lastAnimatedPosition = position;
        }
    }
}
