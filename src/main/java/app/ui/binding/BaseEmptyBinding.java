/*
 * Abstract base that adds nothing to ViewDataBinding and only passes the component, root view and
 * layout up.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEmptyBinding extends ViewDataBinding {

    public BaseEmptyBinding(Object component, View view, int layoutRes) {
        super(component, view, layoutRes);
    }

}
