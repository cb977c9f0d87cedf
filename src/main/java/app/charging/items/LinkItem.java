/*
 * Models a link row with a title and a configurable top margin. It publishes a Unit on its clicks
 * relay each time the row's click target is tapped. The constructor resolves the top margin from a
 * defaults mask. The Holder sets the title text and installs a LinkClickListener that pushes into
 * clicks, and clickEvents exposes the same relay to subscribers.
 */
package app.charging.items;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import android.widget.TextView;

import app.ui.binding.ImageTitleBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import io.reactivex.Observable;

import kotlin.Unit;

public final class LinkItem extends BaseObservable implements RecyclerItem {

    public final String title;

    /**
     * Dimension resource returned by getTopMargin; the bottom margin is fixed at padding_18.
     */
    public final int paddingResId;

    public final PublishRelay<Unit> clicks;

    public final Observable<Unit> clickEvents;

    public LinkItem(final String title, final int paddingResId, final int defaultsMask) {
        // bit 2 of defaultsMask falls back to the default top padding
        final int topPadding = (defaultsMask & 2) != 0 ? R.dimen.padding_18 : paddingResId;
        this.title = title;
        // Example: with defaultsMask 2 the paddingResId argument is ignored and padding_18 is
        // stored; with 0 the argument is kept. Bits other than 2 have no effect.
        this.paddingResId = topPadding;
        final PublishRelay<Unit> relay = PublishRelay.create();
        clicks = relay;
        clickEvents = relay;
    }

    @Override
    public int getTopMargin() {
        return paddingResId;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.padding_18;
    }

    @Override
    public int getViewType() {
        return R.layout.item_hc_link_item;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    public static final class Factory implements ItemViewHolderFactory<LinkItem> {

        @Override
        public ItemViewHolder<LinkItem> createViewHolder(View androidView) {
            return new Holder(androidView);
        }
    }

    public static final class Holder extends ItemViewHolder<LinkItem> {

        public final ImageTitleBinding binding;

        public Holder(View androidView) {
            super(androidView);
            binding = (ImageTitleBinding) DataBindingUtil.bind(androidView);
        }

        @Override
        public void bind(final LinkItem item) {
            TextView txtTitle = binding.txtTitle;
            txtTitle.setText(item.title);
            // The title is set as plain text rather than through a binding variable. A fresh
            // listener per bind ties taps to the item this holder now shows.
            binding.clickTarget.setOnClickListener(new LinkClickListener(item));
        }
    }
}
