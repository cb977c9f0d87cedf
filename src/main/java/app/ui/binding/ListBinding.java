/*
 * Abstract base for a binding whose layout exposes one ListLayout, kept in listView; subclasses
 * supply the inflated view and the observed-field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brinobex.presentation.mobile.widget.ListLayout;

public abstract class ListBinding extends ViewDataBinding {

    public final ListLayout listView;

    public ListBinding(Object bindingComponent, View root, int localFieldCount
            , ListLayout listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }
}
