/*
 * Footer row holder. bind sets the binding's text to the footer message and stores the item in a
 * BehaviorRelay. navigateClicks turns each button click into the latest stored item, so
 * subscribers receive the footer item rather than the raw click.
 */
package app.ui.holders;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;

import app.business.items.ChargePointFooterItem;
import app.ui.binding.ButtonTextBinding;
import app.ui.sections.ItemViewHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Footer row of the charge point details: shows the footer's message above the report button, and
 * hands the footer item on when that button is tapped.
 */
public class ItemSelectionHolder extends ItemViewHolder<ChargePointFooterItem> {
    /**
     * A BehaviorRelay keeps the last item, so a click can replay it with take(1) without waiting
     * for a new bind.
     */
    public final com.jakewharton.rxrelay2.BehaviorRelay<ChargePointFooterItem> itemRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
    public final ButtonTextBinding binding;
    public final Observable<ChargePointFooterItem> navigateClicks;

    public ItemSelectionHolder(View androidView) {
        super(androidView);
        binding = (ButtonTextBinding) DataBindingUtil.bind(androidView);
        // Each tap carries the item bound last; taps before the first bind carry nothing.
        navigateClicks = RxView.clicks(binding.button).switchMap(new Function<Object, Observable<ChargePointFooterItem>>() {
            @Override
            public Observable<ChargePointFooterItem> apply(Object o) {
                // take(1) ends each inner stream after one item, so one click yields exactly one
                // footer item. switchMap drops an inner stream that is still waiting when the next
                // click arrives.
                return itemRelay.take(1);
            }
        });
    }

    @Override
    public void bind(ChargePointFooterItem model) {
        binding.setText(model.text);
        itemRelay.accept(model);
    }
}
