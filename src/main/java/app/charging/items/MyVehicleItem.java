/*
 * Vehicle row with a name, description, image and loading flag, plus the view holder and factory
 * that show it. The holder builds its image hierarchy once when it is created. Each bind then sets
 * the item on the binding, sets the progress bar's visibility and the alpha of the image, title
 * and subtitle from loading, and loads imageUri. loading is final, so showing a different loading
 * look needs a new item.
 */
package app.charging.items;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.ui.binding.ImageProgressBinding;
import app.ui.sections.BaseRecyclerItem;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import kotlin.Unit;

/**
 * Vehicle row with the relays of a tap on the row (clicks) and on its radio (longClicks), a loading
 * flag and a dimmed look. enabled starts true.
 */
public final class MyVehicleItem extends BaseRecyclerItem
{
    public boolean enabled;
    public final PublishRelay<Unit> clicks;
    public final PublishRelay<Unit> longClicks;
    public final String name;
    public final String description;
    public final Uri imageUri;
    public final boolean loading;
    /**
     * A fresh ObservableBoolean starts false; layouts bound to it update when it is set.
     */
    public final androidx.databinding.ObservableBoolean holderState;
    /** Set by the row's check listener once its first check change after binding has passed. */
    public boolean checkInitialized;
    
    @Override
    public int getViewType() {
        return R.layout.item_my_vehicle;
    }
    
    @Override
    public boolean isDraggable() {
        return true;
    }
    
    public MyVehicleItem(final String name, final String description, final Uri imageUri, final boolean loading) {
        super();
        x1.m.b.i.d(name, "name");
        x1.m.b.i.d(description, "description");
        x1.m.b.i.d(imageUri, "uri");
        this.name = name;
        this.description = description;
        this.imageUri = imageUri;
        this.loading = loading;
        this.holderState = new androidx.databinding.ObservableBoolean();
        final PublishRelay<Unit> create = PublishRelay.create();
        x1.m.b.i.c(create, "PublishRelay.create<Unit>()");
        this.clicks = create;
        final PublishRelay<Unit> create2 = PublishRelay.create();
        x1.m.b.i.c(create2, "PublishRelay.create<Unit>()");
        this.longClicks = create2;
        this.enabled = true;
    }
    
    public static final class MyVehicleViewHolder extends ItemViewHolder
    {
        public final ImageProgressBinding binding;

        @Override
        public void bind(final RecyclerItem recyclerItem) {
            // The cast runs before the x1 call, so a wrong item type fails first with
            // ClassCastException.
            final MyVehicleItem myVehicleItem = (MyVehicleItem)recyclerItem;
            x1.m.b.i.d(myVehicleItem, "item");
            this.binding.setContent(myVehicleItem);
            final ProgressBar progressBar = this.binding.progressBar;
            x1.m.b.i.c((Object)progressBar, "binding.progressBar");
            // 8 and 0 are View.GONE and View.VISIBLE: with loading true the bar is gone, and with
            // loading false it is visible.
            progressBar.setVisibility(myVehicleItem.loading ? 8 : 0);
            final SimpleDraweeView imageView = this.binding.imageView;
            x1.m.b.i.c((Object)imageView, "binding.imageView");
            // The image, title and subtitle all get the same loading flag, so all three share one
            // alpha on each bind.
            this.applyAlpha((View)imageView, myVehicleItem.loading);
            final TextView nameView = this.binding.titleView;
            x1.m.b.i.c((Object)nameView, "binding.name");
            this.applyAlpha((View)nameView, myVehicleItem.loading);
            final TextView descriptionView = this.binding.subtitleView;
            x1.m.b.i.c((Object)descriptionView, "binding.description");
            this.applyAlpha((View)descriptionView, myVehicleItem.loading);
            // The image is set again on every bind, so a reused holder shows this item's uri
            // instead of the image from an earlier one; the placeholder shows until the image
            // loads.
            this.binding.imageView.setImageURI(myVehicleItem.imageUri);
        }
        
        public MyVehicleViewHolder(final View view) {
            super(view);
            final ViewDataBinding viewBinding = DataBindingUtil.bind(view);
            x1.m.b.i.b(viewBinding);
            this.binding = (ImageProgressBinding)viewBinding;
            final Resources resources = view.getResources();
            // The Fresco hierarchy is built per holder, not per bind, because none of its settings
            // depend on the item.
            final com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(resources);
            final Context context = view.getContext();
            builder.setPlaceholderImage(context.getDrawable(R.drawable.ic_car_empty_state));
            // The placeholder is fit-centered, while the loaded image uses CENTER_INSIDE, which
            // shrinks it to fit and never enlarges it.
            builder.setPlaceholderImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER);
            builder.setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE);
            final com.facebook.drawee.generic.GenericDraweeHierarchy build = builder.build();
            final SimpleDraweeView imageView = this.binding.imageView;
            x1.m.b.i.c((Object)imageView, "this.binding.imageView");
            // Once this hierarchy is installed, every later setImageURI in bind uses these
            // placeholder and scaling settings.
            imageView.setHierarchy(build);
        }
        
        /**
         * Maps the flag to an alpha value: true gives 1.0 (opaque) and false gives 0.35. For
         * example, loading false draws the image, title and subtitle at 35% opacity.
         */
        public final void applyAlpha(final View view, final boolean b) {
            float alpha;
            if (b) {
                alpha = 1.0f;
            }
            else {
                alpha = 0.35f;
            }
            view.setAlpha(alpha);
        }
    }
    
    public static final class MyVehicleFactory implements ItemViewHolderFactory<MyVehicleItem>
    {
        @Override
        public ItemViewHolder<MyVehicleItem> createViewHolder(final View view) {
            x1.m.b.i.d(view, "androidView");
            // Each call makes a holder, which does its own binding and image setup.
            return (ItemViewHolder<MyVehicleItem>)new MyVehicleViewHolder(view);
        }
    }
}
