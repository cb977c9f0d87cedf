/*
 * Drives an estimated-price filter card with a two-thumb range seekbar. bind pushes each
 * EstimatedPriceItem into rangeRelay, and a switchMap follows that item's prices stream. The state
 * observer shows a loading, empty or filled state, and the filled state also positions the thumbs.
 * User thumb moves reach valueChanged, which updates the percent labels at once and feeds
 * rangeChangeRelay, whose debounced output is tracked as an event. Apply-button taps emit the last
 * bound item through rangeStream. Both observers are added to the caller's CompositeDisposable, so
 * they live as long as the caller does.
 */
package app.ui.holders;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.jakewharton.rxrelay2.PublishRelay;

import app.business.items.EstimatedPriceItem;
import app.charging.events.EventTracker;
import app.charging.model.PriceRangeBase;
import app.charging.session.RangeValues;
import app.retry.lifecycle.LoggingResourceObserver;
import app.ui.binding.FilterBinding3;
import app.ui.sections.ItemViewHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PriceRangeHolder extends ItemViewHolder<EstimatedPriceItem>
        implements OnRangeSeekbarChangeListener {

    /**
     * Keeps the latest bound item. The apply button reads it synchronously, and switchMap drops
     * the previous item's prices stream when a new item arrives.
     */
    public final com.jakewharton.rxrelay2.BehaviorRelay<EstimatedPriceItem> rangeRelay =
            com.jakewharton.rxrelay2.BehaviorRelay.create();

    /**
     * Receives only range changes made by the user, because setNewValues suppresses the ones
     * caused by state updates.
     */
    public final PublishRelay<RangeValues> rangeChangeRelay =
            PublishRelay.create();

    public final TextView minPriceView;
    public final TextView maxPriceView;
    public final TextView minPercentView;

    public final TextView maxPercentView;

    public final TextView maxPriceLabelView;

    public final CrystalRangeSeekbar rangeSeekbar;

    public final TextView priceLabelView;

    public final Observable<EstimatedPriceItem> rangeStream;

    /**
     * False only while setNewValues moves the thumbs, and valueChanged ignores calls made in that
     * window.
     */
    public boolean changesEnabled = true;

    public PriceRangeHolder(View view,
                            final io.reactivex.disposables.CompositeDisposable disposables,
                            final EventTracker tracker) {
        super(view);
        final FilterBinding3 binding = (FilterBinding3) DataBindingUtil.bind(view);

        // showPercents writes into maxPercentView and maxPriceLabelView. The other label fields
        // are filled only by the state observer.
        this.minPriceView = binding.secondLabel;
        this.maxPriceView = binding.firstLabel;
        this.minPercentView = binding.thirdLabel;
        this.maxPercentView = binding.maxValueText;
        this.maxPriceLabelView = binding.minValueText;
        this.rangeSeekbar = binding.rangeSeekbar;
        this.priceLabelView = binding.titleText;
        // With this holder as listener, every thumb movement reaches valueChanged, including moves
        // made by setNewValues.
        this.rangeSeekbar.setOnRangeSeekbarChangeListener(this);

        // Emits the last change only after one second with no further changes, so a single drag
        // yields one tracking event. For example, 10-90, 20-90 and 20-80 within one second emit
        // only 20-80.
        final Observable<RangeValues> debounced =
                rangeChangeRelay.debounce(1L, TimeUnit.SECONDS, Schedulers.computation());

        LoggingResourceObserver rangeObserver =
                new LoggingResourceObserver<RangeValues>() {
                    @Override
                    public void onNext(RangeValues value) {
                        // Locale.US keeps the digits ASCII on any device locale. For example, a
                        // range of 20 to 80 is sent as "20 - 80".
                        String attributes = String.format(
                                Locale.US,
                                "%d - %d",
                                value.min, value.max);
                        tracker.trackEvent("estimated_prices",
                                "battery_settings_changed",
                                attributes);
                    }
                };
        // The observer is itself the Disposable added below, so disposing the caller's set cancels
        // this subscription.
        debounced.subscribe(rangeObserver);
        disposables.add(rangeObserver);

        // Each tap maps to the value rangeRelay holds at tap time, which is the item from the most
        // recent bind.
        rangeStream =
            com.jakewharton.rxbinding2.view.RxView.clicks(binding.applyButton)
                .map(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        return (EstimatedPriceItem) rangeRelay.getValue();
                    }
                });

        // switchMap unsubscribes from the previous item's prices when a new item is bound, so an
        // older stream cannot overwrite the newer state.
        Observable rangeObservable =
            rangeRelay.switchMap(new Function() {
                @Override
                public Object apply(Object obj) {
                    EstimatedPriceItem estimatedPriceItem = (EstimatedPriceItem) obj;
                    return estimatedPriceItem.prices;
                }
            });

        LoggingResourceObserver stateObserver =
            new LoggingResourceObserver<PriceRangeBase>() {

                @Override
                public void onNext(PriceRangeBase value) {
                    // Loading hides both containers, Empty shows rangeContainer and clears the
                    // labels, and a PriceRange shows filterContainer and fills it. Any other value
                    // leaves the views as they are.
                    if (value.equals(PriceRangeBase.Loading.INSTANCE)) {
                        binding.rangeContainer.setVisibility(View.GONE);
                        binding.filterContainer.setVisibility(View.GONE);
                    } else if (value.equals(PriceRangeBase.Empty.INSTANCE)) {
                        binding.rangeContainer.setVisibility(View.VISIBLE);
                        binding.filterContainer.setVisibility(View.GONE);
                        minPriceView.setText("");
                        maxPriceView.setText("");
                        minPercentView.setText("");
                        priceLabelView.setText("");
                    } else if (value instanceof PriceRangeBase.PriceRange) {
                        binding.rangeContainer.setVisibility(View.GONE);
                        binding.filterContainer.setVisibility(View.VISIBLE);
                        PriceRangeBase.PriceRange range = (PriceRangeBase.PriceRange) value;
                        // showPercents is called directly because valueChanged is suppressed
                        // during setNewValues and would not update these labels.
                        showPercents(range.range);
                        setNewValues(range.range);
                        minPriceView.setText(range.price);
                        maxPriceView.setText(range.duration);
                        minPercentView.setText(range.distance);
                        priceLabelView.setText(range.description);
                    }
                }
            };
        rangeObservable.subscribe(stateObserver);
        disposables.add(stateObserver);
    }

    @Override
    public void bind(EstimatedPriceItem item) {
        rangeRelay.accept(item);
    }

    /**
     * Formats both ends as percentages, with %% giving a literal percent sign. For example, min 20
     * and max 80 show "20%" in maxPercentView and "80%" in maxPriceLabelView.
     */
    public final void showPercents(RangeValues range) {
        maxPercentView.setText(String.format("%s%%", String.valueOf(range.min)));
        maxPriceLabelView.setText(String.format("%s%%", String.valueOf(range.max)));
    }

    private void setNewValues(RangeValues range) {
        // keep valueChanged from reporting the values set here
        changesEnabled = false;
        CrystalRangeSeekbar seekbar = this.rangeSeekbar;
        // Sets both start values before apply() moves the thumbs and redraws the seekbar.
        seekbar.setMinStartValue(range.min).setMaxStartValue(range.max).apply();
        // Turned back on right after apply, so later seekbar callbacks, such as those from a drag,
        // are reported again.
        changesEnabled = true;
    }

    @Override
    public void valueChanged(Number minValue, Number maxValue) {
        if (!changesEnabled) {
            return;
        }

        // intValue truncates, so a thumb at 20.7 is reported as 20.
        RangeValues range = new RangeValues(minValue.intValue(), maxValue.intValue());
        // The relay feeds only the debounced tracker, so the labels below still change immediately
        // while tracking waits.
        rangeChangeRelay.accept(range);

        showPercents(range);
    }
}
