/*
 * Abstract data-binding holder for a toolbar above a RecyclerView in a root ConstraintLayout, with
 * no bound variables. A subclass maps the three views and passes them in toolbar, list, root
 * order.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout root;

    @SuppressWarnings("unchecked")
    public ToolbarRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , RecyclerView recyclerView
        , ConstraintLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.root = root;
    }
    
}
