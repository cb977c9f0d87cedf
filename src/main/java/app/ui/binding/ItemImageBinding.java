/*
 * Abstract data binding base that keeps the layout's SimpleDraweeView and the current VehicleItem;
 * subclasses implement setItem to store the item and refresh the image.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.charging.items.VehicleItem;

public abstract class ItemImageBinding extends ViewDataBinding {

    public final SimpleDraweeView image;

    public VehicleItem item;

    public ItemImageBinding(Object component, View view, int localFieldId, SimpleDraweeView image) {
        super(component, view, localFieldId);
        this.image = image;
    }

    public abstract void setItem(VehicleItem item);
}
