/*
 * Models a footer row with one action button, labelled from a string resource chosen by the
 * caller, and a relay for its clicks. Unlike most rows here it extends BaseRecyclerItem, so it
 * overrides only the view type and draggability and takes its margins from that base. The Holder
 * binds the item and sets the button text on every bind.
 */
package app.charging.items;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.BaseActionButtonBinding;
import app.ui.sections.BaseRecyclerItem;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import kotlin.Unit;

public final class FooterSetupVehicleItem extends BaseRecyclerItem {

    public final PublishRelay<Unit> clicks;

    /**
     * Resource id, not text; Holder.bind passes it to the button's setText on every bind.
     */
    public final int labelResId;

    public FooterSetupVehicleItem(final int labelResId) {
        this.labelResId = labelResId;
        final PublishRelay<Unit> relay = PublishRelay.create();
        clicks = relay;
    }

    @Override
    public int getViewType() {
        return R.layout.footer_setup_vehicle;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    public static final class Holder extends ItemViewHolder<FooterSetupVehicleItem> {

        public final BaseActionButtonBinding binding;

        public Holder(View androidView) {
            super(androidView);
            this.binding = (BaseActionButtonBinding) DataBindingUtil.bind(androidView);
        }

        @Override
        public void bind(final FooterSetupVehicleItem item) {
            binding.setItem(item);
            // Set in code after setItem, so the label is applied again on each rebind of a
            // recycled holder.
            binding.actionButton.setText(item.labelResId);
        }
    }

    public static final class Factory implements ItemViewHolderFactory<FooterSetupVehicleItem> {

        @Override
        public ItemViewHolder<FooterSetupVehicleItem> createViewHolder(View androidView) {
            return new Holder(androidView);
        }
    }

}
