/*
 * Draggable recycler item for a vehicle name, seeded with an Optional<String>. nameRelay keeps the
 * latest Optional for subscribers. name is a plain snapshot of the initial value, taken once in
 * the constructor, so values the relay accepts later do not change it. The ViewHolder hands the
 * whole item to DetailsBinding, and the layout expressions read its fields.
 */
package app.charging.items;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.brinobex.businessapp.R;

import java.util.Objects;

import app.optional.Optional;
import app.ui.binding.DetailsBinding;
import app.ui.sections.BaseRecyclerItem;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

public final class SetupVehicleNameItem extends BaseRecyclerItem {

    public final BehaviorRelay<Optional<String>> nameRelay;
    public final String name;

    /**
     * Constructor for the Item, needs to be called with an initial value
     */
    public SetupVehicleNameItem(Optional<String> initialValue) {
        nameRelay = BehaviorRelay.createDefault(initialValue);
        // At this point the relay holds only the default passed to createDefault, so this reads
        // back initialValue. requireNonNull guards the cast and unwrap that follow.
        Object value = nameRelay.getValue();
        Objects.requireNonNull(value);
        name = (String) app.optional.OptionalKt.toNullable((Optional<String>) value);
    }

    /**
     * The layout for the item
     */
    @Override
    public int getViewType() {
        return R.layout.item_setup_vehicle_name;
    }

    @Override
    public boolean isDraggable() {
        // Returns true, so the list may let the user drag this row.
        return true;
    }

    public static final class Factory implements ItemViewHolderFactory<SetupVehicleNameItem> {
        @Override
        public ItemViewHolder<SetupVehicleNameItem> createViewHolder(View androidView) {
            return new SetupVehicleNameItem.ViewHolder(androidView);
        }
    }

    public static final class ViewHolder extends ItemViewHolder {
        public final DetailsBinding binding;

        public ViewHolder(View androidView) {
            super(androidView);
            ViewDataBinding viewBinding = DataBindingUtil.bind(androidView);
            Objects.requireNonNull(viewBinding);
            binding = (DetailsBinding) viewBinding;
        }

        @Override
        public void bind(RecyclerItem item) {
            SetupVehicleNameItem vehicleNameItem = (SetupVehicleNameItem) item;
            binding.setDetails(vehicleNameItem);
        }
    }
}
