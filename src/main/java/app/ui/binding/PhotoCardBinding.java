/*
 * Abstract binding for a card that shows one image in a drawee view, with setPhoto left for
 * subclasses to bind an ImageItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.business.items.ImageItem;

public abstract class PhotoCardBinding extends ViewDataBinding {

    public final SimpleDraweeView image;

    public PhotoCardBinding(Object component, View root, int fieldCount, SimpleDraweeView image) {
        super(component, root, fieldCount);

        this.image = image;
    }

    public abstract void setPhoto(ImageItem item);
}
