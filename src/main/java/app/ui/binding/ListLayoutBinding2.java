/*
 * Abstract data-binding holder that exposes the single ListLayout of its layout as listLayout,
 * with no bound variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinobex.presentation.mobile.widget.ListLayout;

public abstract class ListLayoutBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final ListLayout listLayout;

    @SuppressWarnings("unchecked")
    public ListLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ListLayout listLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
    }
}
