/*
 * Abstract data binding base exposing a RecyclerView and a title TextView from its layout, passing
 * the component, root view and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding3 extends ViewDataBinding {

    public final RecyclerView list;
    public final TextView title;

    public ListBinding3(Object component, View view, int localFieldId, RecyclerView list, TextView title) {
        super(component, view, localFieldId);
        this.list = list;
        this.title = title;
    }
}
