/*
 * Vehicle list row holding a name, an edition, a parsed image Uri and a clicks relay, with a
 * factory and view holder that bind it. The factory makes one holder per view. The holder binds
 * its view once and builds a Fresco image hierarchy; each bind then sets the item on the binding
 * and loads imageUri into the image view.
 */
package app.charging.items;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.ui.binding.ItemImageBinding;
import app.ui.sections.BaseRecyclerItem;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import kotlin.Unit;

public final class VehicleItem extends BaseRecyclerItem
{
    public final String name;
    public final String edition;
    public final Uri imageUri;
    /**
     * A PublishRelay reaches only observers subscribed at the moment of each accept.
     */
    public final PublishRelay<Unit> clicks;

    public VehicleItem(final String name, final String edition, final String imageUri) {
        this.name = name;
        this.edition = edition;
        // Parsed once, at construction; Uri.parse does not validate, so a malformed string still
        // yields a Uri object.
        this.imageUri = Uri.parse(imageUri);
        this.clicks = PublishRelay.create();
    }

    @Override
    public int getViewType() {
        return R.layout.item_vehicle_list;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    public static final class VehicleItemFactory implements ItemViewHolderFactory<VehicleItem>
    {
        @Override
        public ItemViewHolder<VehicleItem> createViewHolder(final View view) {
            x1.m.b.i.d(view, "androidView");
            return (ItemViewHolder<VehicleItem>)new VehicleViewHolder(view);
        }
    }
    
    public static final class VehicleViewHolder extends ItemViewHolder
    {
        public final ItemImageBinding binding;

        @Override
        public void bind(final RecyclerItem recyclerItem) {
            x1.m.b.i.d(recyclerItem, "item");
            // The cast throws ClassCastException for any other item type.
            final VehicleItem vehicleItem = (VehicleItem)recyclerItem;
            this.binding.setItem(vehicleItem);
            // Setting the uri on every bind replaces the image that a reused holder showed for an
            // earlier item.
            this.binding.image.setImageURI(vehicleItem.imageUri);
        }
        
        /**
         * The image hierarchy is built once per holder: a car empty-state drawable, scaling
         * settings and circular rounding (roundAsCircle.setRoundAsCircle(true)).
         */
        public VehicleViewHolder(final View view) {
            super(view);
            final ViewDataBinding viewBinding = DataBindingUtil.bind(view);
            x1.m.b.i.b(viewBinding);
            this.binding = (ItemImageBinding)viewBinding;
            final Resources resources = view.getResources();
            final com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(resources);
            final Context context = view.getContext();
            builder.setPlaceholderImage(context.getDrawable(R.drawable.ic_car_empty_state));
            // The placeholder is center-cropped to fill the view, while the loaded image is scaled
            // center-inside, which shrinks it to fit without enlarging it.
            builder.setPlaceholderImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP);
            builder.setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE);
            final com.facebook.drawee.generic.RoundingParams roundAsCircle = new com.facebook.drawee.generic.RoundingParams();
            roundAsCircle.setRoundAsCircle(true);
            builder.setRoundingParams(roundAsCircle);
            final com.facebook.drawee.generic.GenericDraweeHierarchy build = builder.build();
            final com.facebook.drawee.view.SimpleDraweeView image = this.binding.image;
            x1.m.b.i.c((Object)image, "this.binding.image");
            // Installing the hierarchy on the view makes later setImageURI calls in bind use these
            // placeholder, scaling and rounding settings.
            image.setHierarchy(build);
        }
    }
}
