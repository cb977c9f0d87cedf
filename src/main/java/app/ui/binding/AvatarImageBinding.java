/*
 * Binds a layout that consists of a single SimpleDraweeView, exposed as image through the base
 * class, and keeps no observable state. invalidateAll sets the 0x2 dirty bit and asks for a
 * rebind, while executeBindings only clears the flags, so no view is changed from here.
 * setVariable rejects every id, and hasPendingBindings reports true between those two calls.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brinobex.businessapp.R;

import app.business.items.ImageItem;
import androidx.databinding.DataBindingComponent;

public class AvatarImageBinding extends BaseAvatarImageBinding {
        // dirty flag
        public long mDirtyFlags = -1L;
        public AvatarImageBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0,
             (SimpleDraweeView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
            // Clearing the tag removes the marker that mapBindings used to find the view, which
            // leaves the tag free for other code.
            this.image.setTag(null);
            root.setTag(R.id.dataBinding, this);
            invalidateAll();
        }
        @Override
        public void setPhoto(ImageItem Photo) {
        }
        @Override
        public void invalidateAll() {
            synchronized(this) {
                mDirtyFlags = 0x2L;
            }
            requestRebind();
        }
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
        @Override
        public void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0L;
            }
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
