/*
 * Abstract binding base that exposes the layout's ListView to subclasses, which pass in the mapped
 * view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brinobex.presentation.mobile.widget.v2.ListView;

public abstract class ListViewBinding3 extends ViewDataBinding {
    public final ListView listView;

    public ListViewBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
