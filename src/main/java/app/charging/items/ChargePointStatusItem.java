/*
 * Models an observable status row with a title, an optional subtitle, an icon, a highlight flag
 * and a divider, plus a relay for icon clicks. updateStatus writes all six properties at once and
 * notifies data binding after each write. The row must be changed through it, since assigning the
 * fields directly sends no notification. The Holder binds the item as view model and routes icon
 * clicks through UnitClickListener2.
 */
package app.charging.items;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.CircularProgressBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import io.reactivex.Observable;

import kotlin.Unit;

public final class ChargePointStatusItem extends BaseObservable implements RecyclerItem {

    public String titleStatus;

    /**
     * Derived in updateStatus from whether the subtitle is non-null, so an empty string still
     * counts as a subtitle.
     */
    public Boolean hasSubtitle = false;

    public String subtitle;

    /**
     * Drawable shown until updateStatus supplies another icon resource.
     */
    public int iconResId = R.drawable.ic_charge_status_gray;

    public boolean showDivider = true;

    public boolean highlighted;

    /**
     * Target of the icon click listener set in Holder.bind; clickEvents below is the same relay
     * typed as Observable.
     */
    public final PublishRelay<Unit> clicks = PublishRelay.create();

    public final Observable<Unit> clickEvents = clicks;

    // defaultsMask bits 4, 8 and 16 fall back to the defaults of subtitle, highlighted and showDivider;
    // the numbers passed to notifyPropertyChanged are the data-binding ids of the changed properties
    public static  void updateStatus(final ChargePointStatusItem item,
                                     final String titleStatus,
                                     final int iconResId,
                                     final String subtitle,
                                     final boolean highlighted,
                                     final boolean showDivider,
                                     final int defaultsMask) {
        // Example: defaultsMask 0x14 sets bits 4 and 16, so subtitle becomes null and showDivider
        // true, while the passed highlighted value is kept. A mask of 0 keeps all three passed
        // values. Title and icon are always taken as passed, and other bits are ignored.
        final String subtitleOrDefault = (defaultsMask & 4) != 0 ? null : subtitle;
        final boolean highlightedOrDefault = (defaultsMask & 8) != 0 ? false : highlighted;
        final boolean showDividerOrDefault = (defaultsMask & 0x10) != 0 ? true : showDivider;
        item.titleStatus = titleStatus;
        item.notifyPropertyChanged(80);
        // hasSubtitle is written and notified before subtitle, so a listener reacting to this
        // notification may still see the previous subtitle text.
        item.hasSubtitle = subtitleOrDefault != null;
        item.notifyPropertyChanged(31);
        item.subtitle = subtitleOrDefault;
        item.notifyPropertyChanged(74);
        item.iconResId = iconResId;
        item.notifyPropertyChanged(35);
        item.highlighted = highlightedOrDefault;
        item.notifyPropertyChanged(50);
        item.showDivider = showDividerOrDefault;
        item.notifyPropertyChanged(67);
    }

    @Override
    public int getViewType() {
        return R.layout.item_hc_charge_point_status;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public int getTopMargin() {
        // The row takes padding_16 above it and leaves the bottom to the default marker.
        return R.dimen.padding_16;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }


    public static final class Holder extends ItemViewHolder<ChargePointStatusItem> {

        public final CircularProgressBinding binding;

        public Holder(View androidView) {
            super(androidView);
            this.binding = (CircularProgressBinding) DataBindingUtil.bind(androidView);
        }

        @Override
        public void bind(final ChargePointStatusItem item) {
            binding.setViewModel(item);
            // A new listener built from the currently bound item is set on each bind, so a
            // recycled holder does not route clicks to an earlier item.
            binding.icon.setOnClickListener(new UnitClickListener2(item));
        }
    }

    public static final class Factory implements ItemViewHolderFactory<ChargePointStatusItem> {

        @Override
        public ItemViewHolder<ChargePointStatusItem> createViewHolder(View androidView) {
            return new Holder(androidView);
        }
    }

}
