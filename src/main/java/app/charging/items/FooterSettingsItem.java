/*
 * Models a footer row for the settings list that exposes a relay of UI events and uses zero
 * margins on both sides. Its Holder binds the item as view model of a clickable frame, and the
 * Factory creates that Holder.
 */
package app.charging.items;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.ClickableFrameBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.view.event.UiEvent;

/**
 * Implements RecyclerItem directly without BaseObservable, so it has no notifiable properties,
 * only the relay and fixed layout values.
 */
public class FooterSettingsItem implements RecyclerItem {

    /**
     * A PublishRelay, so each subscriber receives only events accepted after it subscribed;
     * nothing is replayed.
     */
    public final PublishRelay<UiEvent> clicks = PublishRelay.create();

    @Override
    public int getViewType() {
        return R.layout.footer_settings;
    }

    @Override
    public int getTopMargin() {
        // Both margins use the zero dimension rather than do_not_override, unlike most rows in
        // this package.
        return R.dimen.zero;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.zero;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

   public static class Holder extends ItemViewHolder<FooterSettingsItem> {

        public final ClickableFrameBinding binding;

        public Holder(View androidView) {
            super(androidView);
            this.binding = (ClickableFrameBinding) DataBindingUtil.bind(androidView);
        }

        @Override
        public void bind(FooterSettingsItem item) {
            binding.setViewModel(item);
        }
    }

    public static class Factory implements ItemViewHolderFactory<FooterSettingsItem> {

        @Override
        public ItemViewHolder<FooterSettingsItem> createViewHolder(View androidView) {
            return new Holder(androidView);
        }
    }
}
