/*
 * Data-bound card row with a title, an icon, a changeable label and an optional change icon.
 * setLabel updates the label and raises a change so the binding refreshes it. bind writes the
 * title, the icon and the change icon's visibility directly onto the views. Taps on the change
 * icon of any row go to one static relay in the ViewHolder, so subscribers learn that some change
 * icon was tapped, but not which row.
 */
package app.charging.items;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.ui.binding.CardBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

import kotlin.Unit;

public final class InfoLabelItem extends androidx.databinding.BaseObservable implements RecyclerItem {

    @Override
    public int getViewType() {
        return R.layout.item_hc_info_label;
    }

    public final String title;

    public final Drawable icon;

    /**
     * Starts null until setLabel is called.
     */
    public String label;

    public final void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(73);
    }

    public final boolean showChangeIcon;

    @Override
    public boolean isDraggable() {
        return false;
    }

    public InfoLabelItem(String title, Drawable icon, boolean showChangeIcon) {
        x1.m.b.i.d(title, "title");
        x1.m.b.i.d(icon, "icon");
        this.title = title;
        this.icon = icon;
        this.showChangeIcon = showChangeIcon;
    }

    // bit 4 of defaultsMask makes showChangeIcon default to false
    public InfoLabelItem(String title, Drawable icon, boolean showChangeIcon, int defaultsMask) {
        // For example, mask 5 has the 4 bit set and gives false, while mask 3 keeps the passed
        // value.
        this(title, icon, (defaultsMask & 4) != 0 ? false : showChangeIcon);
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
        public final CardBinding binding;

        @Override
        public void bind(RecyclerItem item) {
            InfoLabelItem infoLabelItem = (InfoLabelItem) item;
            x1.m.b.i.d(infoLabelItem, "item");
            // The binding receives the item, and the title, icon and visibility are then set on
            // the views by hand.
            binding.setItem(infoLabelItem);
            TextView titleView = this.binding.txtTitle;
            x1.m.b.i.c(titleView, "binding.txtTitle");
            titleView.setText(infoLabelItem.title);

            this.binding.icon.setImageDrawable(infoLabelItem.icon);
            View changeView = this.binding.imgChange;
            x1.m.b.i.c(changeView, "binding.imgChange");
            // GONE removes the icon from the layout, so it leaves no empty space.
            changeView.setVisibility(infoLabelItem.showChangeIcon ? View.VISIBLE : View.GONE);
            // One shared listener for every row, which emits on the static clicks relay.
            this.binding.imgChange.setOnClickListener(UnitClickListener.INSTANCE);
        }

        // always null
        public static final ViewHolder NONE = null;

        /**
         * Static, so it outlives every holder and is shared by every InfoLabelItem row.
         */
        public static final PublishRelay<Unit> clicks;

        /**
         * The same relay typed as an Observable for subscribers.
         */
        public static final Observable<Unit> clickStream;

        static {
            // Runs once when the class loads, so every holder and listener sees the same relay.
            PublishRelay<Unit> relay = PublishRelay.create();
            x1.m.b.i.c(relay, "PublishRelay.create<Unit>()");
            clicks = relay;
            clickStream = clicks;
        }

        public ViewHolder(View androidView) {
            super(androidView);
            x1.m.b.i.d(androidView, "androidView");
            ViewDataBinding viewDataBinding = DataBindingUtil.bind(androidView);
            x1.m.b.i.b(viewDataBinding);
            this.binding = (CardBinding) viewDataBinding;
        }
    }

    public static final class Factory implements ItemViewHolderFactory<InfoLabelItem> {
        @Override
        public ItemViewHolder<InfoLabelItem> createViewHolder(View androidView) {
            x1.m.b.i.d(androidView, "androidView");
            return new ViewHolder(androidView);
        }
    }
}
