/*
 * Abstract base binding that only exposes the layout's toolbar, which the subclass constructor
 * passes in already mapped. It declares no variables and leaves all binding logic to the
 * implementation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a screen whose only bound view is its toolbar; the hosting activity makes it the
 * support action bar.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    public ToolbarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
