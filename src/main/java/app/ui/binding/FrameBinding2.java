/*
 * Abstract data-binding holder that only exposes the single FrameLayout of its layout as frame,
 * with no bound variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout frame;

    @SuppressWarnings("unchecked")
    public FrameBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }
    
}
