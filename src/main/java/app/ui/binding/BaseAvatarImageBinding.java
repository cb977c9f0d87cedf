/*
 * Abstract binding that adds a bindable photo item on top of PhotoCardBinding and passes the image
 * view unchanged up to that base.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.facebook.drawee.view.SimpleDraweeView;

import app.business.items.ImageItem;

/**
 * Binding base of a layout holding one avatar image: an image card ({@link PhotoCardBinding}), as
 * the image row's holder reads it.
 */
public abstract class BaseAvatarImageBinding extends PhotoCardBinding {
    @Bindable
    public ImageItem photo;

    public BaseAvatarImageBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView image) {
        super(bindingComponent, root, localFieldCount, image);
    }

    /**
     * Abstract; the concrete binding decides how the photo reaches the image.
     */
    public abstract void setPhoto(@Nullable ImageItem photo);
}
