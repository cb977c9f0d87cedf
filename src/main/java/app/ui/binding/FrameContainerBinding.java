/*
 * Base binding holding a FrameLayout container and the binding of an included footer layout of
 * type AppBarBinding, which reaches the footer's views through its own fields; no variables are
 * declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppBarBinding footer;

    public FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, AppBarBinding footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.footer = footer;
    }

}
