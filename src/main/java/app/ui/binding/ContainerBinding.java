/*
 * Base binding that holds an included AppBarBinding as content and a FrameLayout container, and
 * hands the remaining arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final AppBarBinding content;

    public final FrameLayout container;

    public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarBinding content, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.container = container;
    }

}
