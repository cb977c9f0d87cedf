/*
 * Abstract data-binding holder for a list view together with an empty-state layout. The empty
 * state comes in as the nested ButtonDataBinding emptyState rather than as a view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinobex.presentation.mobile.widget.v2.ListView;

public abstract class ListViewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ListView list;

    @NonNull
    public final ButtonDataBinding emptyState;

    @SuppressWarnings("unchecked")
    public ListViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView list
        , ButtonDataBinding emptyState
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.emptyState = emptyState;
    }
    
}
