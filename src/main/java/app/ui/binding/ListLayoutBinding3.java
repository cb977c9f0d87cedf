/*
 * Abstract binding for a layout whose only held view is a ListLayout; subclasses supply the
 * binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinobex.presentation.mobile.widget.ListLayout;

public abstract class ListLayoutBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final ListLayout listLayout;

    public ListLayoutBinding3(Object bindingComponent, @NonNull View root, int localFieldCount, ListLayout listLayout) {
        super(bindingComponent, root, localFieldCount);
        this.listLayout = (ListLayout) listLayout;
    }
}
