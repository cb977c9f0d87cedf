/*
 * Abstract binding holding an image and two text views for a row fed from a ManagementItemVm.
 * Subclasses implement setViewModel to bind the item to these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.charging.items.ManagementItemVm;

public abstract class ImageTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView txtTitle;
    // variables
    @Nullable
    public ManagementItemVm viewModel;

    public ImageTextBinding(Object bindingComponent, @NonNull View root, int localFieldCount, ImageView image, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.image = (ImageView) image;
        this.title = (TextView) title;
        // The constructor's third view argument, named subtitle, is stored in txtTitle.
        this.txtTitle = (TextView) subtitle;
    }
    public abstract void setViewModel(@Nullable ManagementItemVm ViewModel);
}
