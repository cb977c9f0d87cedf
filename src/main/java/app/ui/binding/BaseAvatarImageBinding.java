package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.business.items.ImageItem;

/**
 * Binding base of a layout holding one avatar image.
 */
public abstract class BaseAvatarImageBinding extends ViewDataBinding {
    public final SimpleDraweeView image;
    @Bindable
    public ImageItem photo;

    public BaseAvatarImageBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public abstract void setPhoto(@Nullable ImageItem photo);
}
