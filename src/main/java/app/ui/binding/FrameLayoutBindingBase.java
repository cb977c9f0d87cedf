/*
 * Base binding for a layout whose root is a FrameLayout; the constructor accepts that layout but
 * keeps it in no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBindingBase extends ViewDataBinding {

    public FrameLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
