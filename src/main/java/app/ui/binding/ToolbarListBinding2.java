/*
 * Abstract binding base exposing a toolbar, a recycler view and their constraint layout root to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding2 extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    /**
     * The constructor takes the root layout before the recycler view, unlike the field order, so
     * subclasses must pass arguments in this order.
     */
    public ToolbarListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , ConstraintLayout rootLayout
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
