/*
 * Base binding with no views that leaves setState, taking an HcLineMenuItem, to subclasses such as
 * ViewStateBindingImpl.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.charging.items.HcLineMenuItem;

public abstract class ViewStateBinding extends ViewDataBinding {

    public ViewStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setState(HcLineMenuItem state);

}
