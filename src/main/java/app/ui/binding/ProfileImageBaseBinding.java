/*
 * Declares a binding base for a layout containing a profile image view. No fields are kept here.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileImageBaseBinding extends ViewDataBinding {
    /**
     * Passes only the three standard arguments to ViewDataBinding.
     */
    public ProfileImageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView navProfileImage
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
