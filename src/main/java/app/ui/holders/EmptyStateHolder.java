/*
 * Displays an ImageItem photo row through data binding and a Fresco drawee, with a fixed
 * empty-state drawable as fallback. The constructor sets up the image view's hierarchy once; bind
 * then only supplies the item and its URI.
 */
package app.ui.holders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;

import app.business.items.ImageItem;
import app.ui.binding.PhotoCardBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;

public class EmptyStateHolder extends ItemViewHolder<ImageItem> {

    public final PhotoCardBinding binding;

    public EmptyStateHolder(@NonNull View itemView) {
        super(itemView);
        binding = (PhotoCardBinding) DataBindingUtil.bind (itemView);

        Resources res = itemView.getResources ();

        // Built once per holder, so recycled rows keep this placeholder; it is scaled with
        // FIT_CENTER and stays visible until an image from the bound URI is set.
        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder =
                new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(res);
        Context context = itemView.getContext();
        builder.setPlaceholderImage(context.getDrawable(R.drawable.ic_car_empty_state));
        builder.setPlaceholderImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER);
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = builder.build();
        this.binding.image.setHierarchy(hierarchy);

    }

    @Override
    public void bind(@NonNull ImageItem item) {
        binding.setPhoto (item);
        // Setting the URI on the drawee starts the load; the placeholder from the constructor
        // stays in view until it completes.
        binding.image.setImageURI(item.imageUri);
    }

    public static class Factory implements ItemViewHolderFactory<ImageItem> {

        @NonNull
        @Override
        public ItemViewHolder<ImageItem> createViewHolder(@NonNull View itemView) {
            return new EmptyStateHolder (itemView);
        }
    }
}
