/*
 * Declares a fixed menu-line row with no fields of its own. It only supplies its layout, default
 * margins and a non-draggable flag, and is handed as state to a ViewStateBinding. The Factory
 * creates the Holder, which binds the inflated view once and sets the item on each bind.
 */
package app.charging.items;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.ViewStateBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import com.brinobex.businessapp.R;

public final class HcLineMenuItem extends BaseObservable implements RecyclerItem {

    @Override
    public int getViewType() {
        return R.layout.item_hc_line_menu;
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

    public static final class Factory implements ItemViewHolderFactory<HcLineMenuItem> {

        @Override
        public ItemViewHolder<HcLineMenuItem> createViewHolder(View androidView) {
            return new Holder(androidView);
        }
    }

    public static final class Holder extends ItemViewHolder<HcLineMenuItem> {

        public final ViewStateBinding binding;

        public Holder(View androidView) {
            super(androidView);
            binding = (ViewStateBinding) DataBindingUtil.bind(androidView);
        }

        @Override
        public void bind(final HcLineMenuItem hcLineMenuItem) {
            // The item itself is the state object, so only binding a different instance changes
            // what the layout receives.
            binding.setState(hcLineMenuItem);
        }
    }
}
