/*
 * A tappable row in the management menu, with a title, an icon and a click stream. Binding hands
 * the item to the layout, sets the title text directly and attaches a click listener to the root
 * view. That listener pushes into this item's relay, so subscribers of clicks learn of each tap.
 */
package app.charging.items;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.ui.binding.ImageTextBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import io.reactivex.Observable;

import kotlin.Unit;

public final class ManagementItemVm extends androidx.databinding.BaseObservable implements RecyclerItem {
    /**
     * Mutable, and null until something assigns it.
     */
    public String subtitle;
    public final String title;
    /**
     * Defaults to the menu arrow drawable and can be reassigned.
     */
    public int iconResId;
    public final PublishRelay<Unit> clickRelay;
    public final Observable<Unit> clicks;

    public static final class ManagementItemFactory implements ItemViewHolderFactory<ManagementItemVm> {
        @Override // app.ui.sections.ItemViewHolderFactory
        public ItemViewHolder<ManagementItemVm> createViewHolder(View view) {
            x1.m.b.i.d(view, "androidView");
            return new ManagementItemViewHolder(view);
        }
    }

    public static final class ManagementItemViewHolder extends ItemViewHolder<ManagementItemVm> {
        public final ImageTextBinding binding;

        public ManagementItemViewHolder(View view) {
            super(view);
            x1.m.b.i.d(view, "androidView");
            ViewDataBinding dataBinding = DataBindingUtil.bind(view);
            x1.m.b.i.b(dataBinding);
            ImageTextBinding imageTextBinding = (ImageTextBinding) dataBinding;
            this.binding = imageTextBinding;
        }

        @Override
        public void bind(ManagementItemVm managementItemVm) {
            x1.m.b.i.d(managementItemVm, "item");
            this.binding.setViewModel(managementItemVm);
            TextView textView = this.binding.txtTitle;
            x1.m.b.i.c(textView, "binding.txtTitle");
            // The title is written to the text view directly, in addition to the viewModel
            // binding.
            textView.setText(managementItemVm.title);
            // Each bind replaces the previous listener, so a recycled row reports taps to the item
            // bound last.
            this.binding.getRoot().setOnClickListener(new ManagementItemClickListener(managementItemVm));
        }
    }

    @Override
    public int getViewType() {
        return R.layout.item_hc_management_item;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.padding_18;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.padding_18;
    }

    public ManagementItemVm(String title) {
        x1.m.b.i.d(title, "title");
        this.title = title;
        this.iconResId = R.drawable.ic_menu_arrow;
        PublishRelay<Unit> create = PublishRelay.create();
        x1.m.b.i.c(create, "PublishRelay.create<Unit>()");
        this.clickRelay = create;
        this.clicks = create;
    }
}
