/*
 * Abstract data-binding base that passes its constructor arguments straight to ViewDataBinding and
 * adds nothing.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(Object bindings, View root, int localFieldCount) {
        super(bindings, root, localFieldCount);
    }
}
