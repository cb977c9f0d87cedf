/*
 * Base binding that exposes a single Button to subclasses and passes the binding component, root
 * view and observed-field count straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding2 extends ViewDataBinding {
    public final Button button;

    public ButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

}
