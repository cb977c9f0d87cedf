/*
 * Declares a binding base with a root LinearLayout and a NoScrollListLayout that carries a
 * SavedStateHolder model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinobex.presentation.mobile.widget.NoScrollListLayout;

public abstract class ListLayoutBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final NoScrollListLayout listLayout;
    // variables
    public app.charging.ui.SavedStateHolder viewModel;
    // methods
    public abstract void setViewModel(@Nullable app.charging.ui.SavedStateHolder ViewModel);
    /**
     * Forwards the standard arguments to ViewDataBinding and keeps the root and list layouts as
     * non-null fields.
     */
    public ListLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , NoScrollListLayout listLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.listLayout = listLayout;
    }
}
