/*
 * Data-bound switch row with a fixed title, an editable summary, and enabled and checked flags.
 * Its ViewHolder hands the whole item to a SwitchRowBindingBase. Of the mutable state, only
 * setChecked raises a change notification, so it is the one update path that refreshes a bound
 * view. changeRelay and its changes view are created here, but nothing in this class emits on
 * them.
 */
package app.charging.items;

import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.ui.binding.SwitchRowBindingBase;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

public final class EstimatedPriceSettingsItem extends androidx.databinding.BaseObservable implements RecyclerItem {

    @Override
    public int getViewType() {
        return R.layout.estimated_price_settings_view;
    }

    public final String title;

    /**
     * summary and enabled have no notifying setters, so assigning them raises no change for the
     * binding.
     */
    public String summary;

    public boolean enabled;

    public boolean checked;

    /**
     * Stores the new state and raises a property change so the bound switch refreshes.
     */
    public final void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(17);
    }

    public final PublishRelay<Boolean> changeRelay;

    /**
     * The same relay exposed as an Observable, so subscribers cannot push values.
     */
    public final Observable<Boolean> changes;

    @Override
    public boolean isDraggable() {
        // Draggable, unlike the option and checkbox rows here.
        return true;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.do_not_override;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }

    public static final class ViewHolder extends ItemViewHolder {
        public final SwitchRowBindingBase binding;

        public ViewHolder(View androidView) {
            super(androidView);
            x1.m.b.i.d(androidView, "androidView");
            ViewDataBinding viewDataBinding = DataBindingUtil.bind(androidView);
            x1.m.b.i.b(viewDataBinding);
            this.binding = (SwitchRowBindingBase) viewDataBinding;
        }

        @Override
        public void bind(RecyclerItem item) {
            EstimatedPriceSettingsItem settingsItem = (EstimatedPriceSettingsItem) item;
            x1.m.b.i.d(settingsItem, "item");
            binding.setRowItem(settingsItem);
        }
    }

    public static final class Factory implements ItemViewHolderFactory<EstimatedPriceSettingsItem> {
        @Override
        public ItemViewHolder<EstimatedPriceSettingsItem> createViewHolder(View androidView) {
            x1.m.b.i.d(androidView, "androidView");
            return new ViewHolder(androidView);
        }
    }

    /**
     * The title is fixed for the item's lifetime; summary starts null and both flags start false.
     */
    public EstimatedPriceSettingsItem(String settingRowTitle) {
        x1.m.b.i.d(settingRowTitle, "settingRowTitle");
        title = settingRowTitle;
        PublishRelay<Boolean> relay = PublishRelay.create();
        x1.m.b.i.c(relay, "PublishRelay.create<Boolean>()");
        this.changeRelay = relay;
        this.changes = changeRelay;
    }
}
