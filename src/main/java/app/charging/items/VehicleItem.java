package app.charging.items;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.ui.binding.ItemImageBinding;
import app.ui.sections.BaseRecyclerItem;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;

import kotlin.Unit;

/**
 * List row for a vehicle with a name, an edition and an image loaded from a URI string.
 */
public final class VehicleItem extends BaseRecyclerItem
{
    public final String name;
    public final String edition;
    public final Uri imageUri;
    public final PublishRelay<Unit> clicks;

    public VehicleItem(final String name, final String edition, final String imageUri) {
        this.name = name;
        this.edition = edition;
        // The string is parsed once at construction, and the Uri is kept for every bind.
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
            final VehicleItem vehicleItem = (VehicleItem)recyclerItem;
            this.binding.setItem(vehicleItem);
            this.binding.vehicleImageView.setImageURI(vehicleItem.imageUri);
        }
        
        /**
         * The image hierarchy is built once per holder: a car empty-state drawable, scaling
         * settings and circular rounding (roundAsCircle.b = true).
         */
        public VehicleViewHolder(final View view) {
            super(view);
            final ViewDataBinding viewBinding = q1.k.f.a(view);
            // Fails fast if the view has no data binding.
            x1.m.b.i.b(viewBinding);
            this.binding = (ItemImageBinding)viewBinding;
            final Resources resources = view.getResources();
            final g.h.f.g.b builder = new g.h.f.g.b(resources);
            final Context context = view.getContext();
            final Object contextCompatLock = q1.h.c.a.a_5;
            builder.d = context.getDrawable(R.drawable.ic_car_empty_state);
            final int scalingValue = g.h.f.f.r.a;
            builder.e = g.h.f.f.t.b;
            builder.l = g.h.f.f.u.b;
            final g.h.f.g.d roundAsCircle = new g.h.f.g.d();
            // Rounding to a circle is the only difference from the hierarchy in MyVehicleItem.
            roundAsCircle.b = true;
            builder.p = roundAsCircle;
            final g.h.f.g.a build = builder.a();
            final g.h.f.j.c image = this.binding.vehicleImageView;
            x1.m.b.i.c((Object)image, "this.binding.vehicleImageView");
            image.setHierarchy(build);
        }
    }
}
