/*
 * Text row drawn with the item_missing_vehicle_result layout, plus its view holder and factory.
 * The factory builds one holder per view, and the holder binds the view once with data binding.
 * Each bind then sets the item on the binding, so the layout can read from it.
 */
package app.charging.items;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;

import app.ui.binding.ItemTextBinding;
import app.ui.sections.BaseRecyclerItem;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

public class MissingVehicleResultItem extends BaseRecyclerItem {

    /**
     * Stored as given; the constructor runs no check on it.
     */
    public final String text;

    @Override
    public int getViewType() {
        return R.layout.item_missing_vehicle_result;
    }

    public MissingVehicleResultItem(final String text) {
        this.text = text;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    public static class MissingVehicleResultViewHolder extends ItemViewHolder
    {
        public final ItemTextBinding binding;

        @Override
        public void bind(final RecyclerItem recyclerItem) {
            // The cast throws ClassCastException if any other item type reaches this holder.
            final MissingVehicleResultItem missingVehicleResultItem = (MissingVehicleResultItem)recyclerItem;
            this.binding.setItem(missingVehicleResultItem);
        }

        public MissingVehicleResultViewHolder(final View view) {
            super(view);
            this.binding = (ItemTextBinding)DataBindingUtil.bind(view);
        }
    }

    public static class MissingVehicleResultFactory implements ItemViewHolderFactory<MissingVehicleResultItem>
    {
        @Override
        public ItemViewHolder<MissingVehicleResultItem> createViewHolder(final View view) {
            // Each call makes a fresh holder, and the holder binds the view inside its
            // constructor.
            return (ItemViewHolder<MissingVehicleResultItem>)new MissingVehicleResultViewHolder(view);
        }
    }
}
