/*
 * Abstract base for a frame layout binding; its constructor forwards the component, root view and
 * layout to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {

    public BaseFrameBinding(Object component, View view, int layoutRes,
        FrameLayout frame) {
        super(component, view, layoutRes);
    }

}
