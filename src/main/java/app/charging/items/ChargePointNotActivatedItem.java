/*
 * Models a recycler row with a single primary action button whose presses are published as Unit
 * events. The Holder resets the button and installs a NotActivatedAction, which pushes Unit into
 * the item's clicks relay. Observers subscribe through clickEvents. The row has no other
 * observable state.
 */
package app.charging.items;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.PrimaryButtonBindingBase;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import io.reactivex.Observable;

import kotlin.Unit;

public final class ChargePointNotActivatedItem extends BaseObservable implements RecyclerItem {

    /**
     * Fed only through NotActivatedAction here; clickEvents is the same instance typed as
     * Observable, so code holding just that reference can subscribe but not push.
     */
    public final PublishRelay<Unit> clicks = PublishRelay.<Unit>create();
    public final Observable<Unit> clickEvents = clicks;
    @Override
    public int getViewType() {
        return R.layout.item_hc_charge_point_not_activated;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.do_not_override;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }

    public static final class Holder extends ItemViewHolder<ChargePointNotActivatedItem> {

        public final PrimaryButtonBindingBase binding;

        public Holder(View androidView) {
            super(androidView);
            binding = (PrimaryButtonBindingBase) DataBindingUtil.bind(androidView);
        }

        @Override
        public void bind(final ChargePointNotActivatedItem item) {
            // Runs on every bind because a recycled holder may have been bound to another item.
            // The new action wraps the current item, so presses reach its relay.
            binding.actionButton.resetAfterDelay();
            binding.actionButton.setActionRequired(new NotActivatedAction(item));
        }
    }

    public static final class Factory implements ItemViewHolderFactory<ChargePointNotActivatedItem> {

        @Override
        public ItemViewHolder<ChargePointNotActivatedItem> createViewHolder(View androidView) {
            return new Holder(androidView);
        }
    }
}
