package app.ui.holders;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.brinobex.presentation.view.event.UiEvent;

import app.business.items.CpAddressItem;
import app.retry.lifecycle.LoggingResourceObserver;
import app.ui.binding.TextPairBinding2;
import app.ui.sections.ItemViewHolder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

/**
 * Shows an address row. The title is set as soon as an item is bound, and the subtitle arrives
 * later. bind only feeds the item into a BehaviorRelay, and a subscription made once in the
 * constructor renders each item. Taps on the second label are exposed as a stream of UiEvent for
 * the caller to subscribe to.
 */
public class ClickableItemHolder extends ItemViewHolder<CpAddressItem> {
    /**
     * Holds the latest bound item; each accept starts rendering for that item.
     */
    public final com.jakewharton.rxrelay2.BehaviorRelay<CpAddressItem> itemRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
    public final TextPairBinding2 binding;
    public final Observable<UiEvent> clicks;

    public ClickableItemHolder(View androidView, CompositeDisposable disposable) {
        super(androidView);
        binding = (TextPairBinding2) DataBindingUtil.bind(androidView);
        // Shows the title right away, the subtitle once it arrives
        Observable observable = itemRelay.switchMap(new Function() {
            @Override
            public Object apply(Object o) {
                CpAddressItem item = (CpAddressItem) o;
                ClickableItemHolder.this.binding.setFirstText(item.title);
                return item.subtitle.toObservable();
            }
        });
        LoggingResourceObserver observer = new LoggingResourceObserver<String>() {
            @Override
            public void onNext(String text) {
                ClickableItemHolder.this.binding.setSecondText(text);
            }
        };
        // This is subscribed once per holder, not once per bind. The caller's CompositeDisposable
        // owns it, so disposing that stops all later updates.
        observable.subscribe(observer);
        disposable.add(observer);
        // Each click maps to the single UiEvent.INSTANCE; the clicked view itself is not passed
        // on.
        clicks = RxView.clicks(binding.secondLabel).map(new Function<Object, UiEvent>() {
            @Override
            public UiEvent apply(Object o) {
                return UiEvent.INSTANCE;
            }
        });
    }

    @Override
    public void bind(CpAddressItem model) {
        itemRelay.accept(model);
    }
}
